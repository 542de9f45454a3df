// Stand-in for the KYC server that the identity-check SDK (com.sdk.getidlib) calls, not the real service: HTTP under
// <base>/sdk/v2/ (token, configuration, locales, translations, document, selfie, upload, verify, application, event) with
// the JSON the SDK's Gson models read, and the liveness WebSocket <ws>/0.5/liveness/<jwt> on a second local port. State is
// in memory and comes from the requests: uploaded files, applications by id, events, liveness tasks. The flow name the app
// sends ("IDscan") gets the configuration named by KycStandIn.flow: "short" (welcome, consent, form, document, thanks),
// "full" (adds the two-sided document, selfie, liveness, video, signature); any other name answers 404, which the SDK
// reports as a failed start. start(port) serves on 127.0.0.1, returns the SDK's apiUrl and makes BackendStandIn's
// checkin/token hand it out; stop() ends both servers; main() runs it alone.
package standin

import com.google.gson.*
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.util.concurrent.*
import java.util.concurrent.atomic.AtomicInteger

object KycStandIn {
    /** Configuration served for the app's flow name: "short", "full", or anything else for a configuration error. */
    @Volatile var flow = "short"
    /** Binary frames the liveness socket waits for per task; 0 ends each task when it is given (no camera frames needed). */
    @Volatile var livenessFrames = 0
    val files = ConcurrentHashMap<String, String>()       // fileId -> part name / kind
    val apps = ConcurrentHashMap<String, JsonObject>()    // applicationId -> enveloped application
    val events: MutableList<String> = CopyOnWriteArrayList()  // "step:phase" from sdk/v2/event
    val calls: MutableList<String> = CopyOnWriteArrayList()   // endpoint of each HTTP call
    private val flowOf = ConcurrentHashMap<String, String>()  // bearer -> flow served
    private val last = ConcurrentHashMap<String, String>()    // bearer -> last applicationId
    private val polls = ConcurrentHashMap<String, Int>()
    private val jwts = ConcurrentHashMap.newKeySet<String>()
    private val n = AtomicInteger()
    private val gson = Gson()
    private var http: HttpServer? = null
    private var ws: Live? = null
    var base = ""; private set
    private val flows = mapOf("short" to "welcome consent form document thanks", "full" to "welcome consent form document selfie liveness video signature thanks")
    private val tasks = listOf("smile", "turnLeft")
    private val theme = ("primaryBackgroundColor #FFFFFF primaryTextColor #1B1B1F secondaryTextColor #5F6368 accentColor #3D5AFE errorColor #D32F2F " +
        "successColor #2E7D32 primaryButtonBackgroundColor #3D5AFE primaryButtonHoverBackgroundColor #304FFE primaryButtonTextColor #FFFFFF " +
        "secondaryButtonBackgroundColor #E8EAF6 secondaryButtonHoverBackgroundColor #C5CAE9 secondaryButtonTextColor #3D5AFE linkButtonTextColor #3D5AFE " +
        "inputBackgroundColor #FFFFFF inputBorderColor #BDBDBD inputActiveBorderColor #3D5AFE inputTextColor #1B1B1F inputPlaceholderColor #9E9E9E " +
        "cameraOverlayBackgroundColor #00000099 cameraOverlayTextColor #FFFFFF mobileCameraBackgroundColor #000000 mobileCameraButtonColor #FFFFFF")
        .split(' ').chunked(2).associate { it[0] to it[1] }
    private val texts = ("TOOLBAR_HEADER=Identity check;CONSENT__TITLE=Consent;CONSENT__DETAILS=We check your identity with your document and face.;" +
        "CONSENT__CONSENTSTATEMENT=I agree to the processing of my data;CONSENT__IAGREE=I agree;CONSENT__TERMSOFUSE=Terms of use;" +
        "CONSENT__PRIVACYPOLICY=Privacy policy;PROFILEDATA_FORM_TITLE=Your details;PROFILEDATA_FORM_HEADER=Your details;" +
        "PROFILEDATA_FIELDCATEGORIES_FIRSTNAME=First name;PROFILEDATA_FIELDCATEGORIES_LASTNAME=Last name;PROFILEDATA_FIELDCATEGORIES_DATEOFBIRTH=Date of birth;" +
        "PROFILEDATA_FORM_REQUIRED=Required;GLOBAL_SHARED_CONTINUE=Continue;GLOBAL_SHARED_NEXT=Next;GLOBAL_SHARED_MAKEPHOTO=Take photo;" +
        "GLOBAL_SHARED_USEPHOTO_MOBILE=Use photo;GLOBAL_SHARED_RETAKE=Retake;DOCUMENT_SHARED_FRONTHEADER_MOBILE=Front of your ID card;" +
        "DOCUMENT_SHARED_BACKHEADER_MOBILE=Back of your ID card;DOCUMENT_SHARED_SINGLEHEADER_MOBILE=Photo page of your passport;" +
        "DOCUMENT_TYPES_PASSPORT=Passport;DOCUMENT_TYPES_IDCARD=ID card;SELFIE_SHARED_HEADER=Selfie;LIVENESS_SHARED_HEADER=Liveness check;" +
        "LIVENESS_COMMAND_SMILE=Smile;LIVENESS_COMMAND_TURNLEFT=Turn left;LIVENESS_SESSION_SUCCESS=Liveness confirmed;VIDEO_SHARED_HEADER=Video recording;" +
        "VIDEO_PREVIEW_HEADER_MOBILE=Check your video;VIDEO_PREVIEW_APPROVE=Approve;VIDEO_PREVIEW_RETAKE=Record again;DOCUMENT_SIGNATURE_PAD_TITLE=Signature;" +
        "DOCUMENT_SIGNATURE_PAD_NEXT=Next;DOCUMENT_SIGNATURE_PAD_CLEAR=Clear;GLOBAL_SHARED_WELLDONE=Well done;POPUP__CLOSE=Close;GLOBAL_SHARED_TRYAGAIN=Try again;" +
        "DOCUMENT_SHARED_DOCUMENTPHOTO=Photo of your document;PROFILEDATA_FORM_SUBHEADER=Enter your details as they appear on your document;" +
        "profileData_form_emptyRequiredField=Please fill in this field;PROFILEDATA_FORM_ALLOWEDCHARACTERS=Use 2 to 32 letters, without digits or symbols;" +
        "DOCUMENT_TAKEPHOTOID=Take a photo of your document;DOCUMENT_TAKEPHOTOBACKID=Take a photo of the back of your document;" +
        "DOCUMENT_GUIDE_POSITIONDOCUMENTRECTANGLE=Place the document inside the frame;DOCUMENT_INTERACTIVE_NODOCUMENT=No document found in the frame;" +
        "DOCUMENT_FROMGALLERY_CAMERA_PROBLEMS=Camera not working?;DOCUMENT_FROMGALLERY_UPLOAD=Upload a photo from your gallery;" +
        "DOCUMENT_SHARED_PREVIEWHEADER=Check your photo;DOCUMENT_PREVIEW_QUALITYQUESTION=Is all the text sharp and easy to read?;" +
        "DOCUMENT_RULES_INFOCUS=Keep the photo sharp, not blurred;DOCUMENT_RULES_AVOIDGLARE=Avoid glare and reflections;" +
        "DOCUMENT_RULES_CORNERSVISIBLE=Keep all four corners in view;DOCUMENT_ERRORS_MISSINGFRONTSIDE=We could not find the front side;" +
        "DOCUMENT_ERRORS_MISSINGBACKSIDE=We could not find the back side;DOCUMENT_BADPHOTO_NODOCUMENT=We could not recognise a document in the photo;" +
        "DOCUMENT_ERRORS_OUTOFFRAME=Part of the document is outside the photo;DOCUMENT_ERRORS_CLOSETOBORDERS=The document is too close to the edges;" +
        "DOCUMENT_ERRORS_MISSINGREQUIREDFIELDS=Some required details could not be read;SELFIE_GUIDE_POSITIONFACEOVAL=Place your face inside the oval;" +
        "SELFIE_DIALOG_CONFIRMSELFIE=Check your selfie;SELFIE_RULE_CLEARIMAGEWITHINFRAME=Is your face clear and inside the frame?;" +
        "LIVENESS_RULES_ASKEDPERFORMACTIONS=Before you take your selfie;LIVENESS_RULES_FACEINSIDEFRAME=Keep your face inside the frame;" +
        "SELFIE_RULES_BEALONE=Be the only person in the picture;SELFIE_RULES_GOODLIGHTNING=Use good, even light;GLOBAL_SHARED_OKGOTIT=OK, got it;" +
        "SELFIE_RULES_LOOKSTRAIGHT=Look straight at the camera;SELFIE_INTERACTIVE_NOFACE=No face found in the photo;" +
        "SELFIE_INTERACTIVE_FAILEDSELFIE=Retake your selfie;LIVENESS_RULES_KEEPFACEINFRAME=Keep your face in the frame and follow the prompts;" +
        "LIVENESS_ESTABLISHING_CONNECTION=Connecting...;LIVENESS_SESSION_TASKCOMPLETE=Done;LIVENESS_ERRORS_TIMEOUT=Time ran out for this step;" +
        "LIVENESS_ERRORS_NOFACE=We cannot see your face;LIVENESS_ERRORS_LOWCONFIDENCE=We could not confirm that you are present;" +
        "LIVENESS_ERRORS_MULTIPLEFACES=More than one face in the frame;LIVENESS_ERRORS_SLOWCONNECTION=Your connection is too slow;" +
        "LIVENESS_ERRORS_FOLLOWINSTRUCTIONS=Please follow the instructions on screen;LIVENESS_ERRORS_FACETOOSMALL=Move closer to the camera;" +
        "LIVENESS_ERRORS_TOOMANYFRAMES=Too many frames were sent, please try again;LIVENESS_SESSION_EXPECTEDTASK=Asked:;LIVENESS_SESSION_DETECTEDTASK=Seen:;" +
        "ERRORS_SHARED_INVALIDTOKEN=Your session is no longer valid;ERRORS_LIVENESS_UNSUPPORTEDVERSION=This app version cannot run the liveness check;" +
        "VIDEO_PREPARATIONS_INSTRUCTIONS_MOBILE=Read the sentence on screen aloud as you record;VIDEO_PREPARATIONS_TAPWHENREADY_MOBILE=Tap when you are ready;" +
        "VIDEO_COMPLETION_TITLE=Video recorded;VIDEO_COMPLETION_DESCRIPTION=Your video has been uploaded. Tap Next to continue.;" +
        "DOCUMENT_SIGNATURE_PAD_DESCRIPTION=Sign with your finger in the box below;DOCUMENT_SIGNATURE_PAD_YOUR_SIGNATURE=Your signature;" +
        "DOCUMENT_SIGNATURE_PAD_YOUR_SIGNATURE_REQUIRED=Please sign before you continue;GLOBAL_SHARED_ERROR=Error;V4_SENDING_DATA=Sending your data...;" +
        "ERRORS_SHARED_CONTACTSERVICEPROVIDER=Please contact your service provider for help;ERRORS_SHARED_INTERNALERROR=An internal error occurred;" +
        "ERRORS_SHARED_TRYAGAINORCONTACTSUPPORT=Try again, or contact support if it keeps happening;ERRORS_SHARED_NOACCESSTOCAMERA=No access to the camera;" +
        "GLOBAL_SHARED_ACCESSTOCAMERADESCRIPTION_MOBILE=Allow camera access in your phone settings to go on;GLOBAL_SHARED_GOTOSETTINGS_MOBILE=Open settings;" +
        "ERRORS_SHARED_SOMETHINGWENTWRONG=Something went wrong;PROFILEDATA_SEX_MALE=Male;PROFILEDATA_SEX_FEMALE=Female;x_countries_NLD=Netherlands")
        .split(';').associate { it.substringBefore('=') to it.substringAfter('=') }

    fun start(port: Int = 0): String {
        stop(); listOf(files, apps, flowOf, last, polls).forEach { it.clear() }; events.clear(); calls.clear(); jwts.clear()
        ws = Live(ServerSocket(0).use { it.localPort }).apply { isReuseAddr = true; start(); up.await(5, TimeUnit.SECONDS) }
        http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { x -> reply(x) }; executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }; start() }
        base = "http://127.0.0.1:${http!!.address.port}/"; BackendStandIn.kycUrl = base
        return base
    }

    fun stop() { http?.stop(0); ws?.stop(1000); http = null; ws = null; BackendStandIn.kycUrl = null }

    @JvmStatic fun main(args: Array<String>) = println("KYC stand-in at " + start(args.firstOrNull()?.toInt() ?: 8081))

    private fun ok(vararg kv: Pair<String, Any?>) = 200 to mapOf("responseCode" to 200, *kv)
    private fun err(code: Int, status: String, m: String = status) = code to mapOf("responseCode" to code, "statusCode" to status, "message" to m)
    private fun file(kind: String) = "F${n.incrementAndGet()}".also { files[it] = kind }
    private fun JsonObject.s(k: String) = get(k)?.takeIf { it.isJsonPrimitive }?.asString

    private fun reply(x: HttpExchange) {
        val p = x.requestURI.path; val i = p.indexOf("sdk/v2/")
        val (code, out) = try { if (i < 0) err(404, "not_found") else api(p.substring(i + 7), x) } catch (e: Exception) { err(500, "internal_error", e.toString()) }
        val b = gson.toJson(out).toByteArray()
        x.responseHeaders.add("Content-Type", "application/json"); x.sendResponseHeaders(code, b.size.toLong()); x.responseBody.use { it.write(b) }
    }

    // Multipart part name -> content length.
    private fun parts(b: ByteArray, boundary: String) = String(b, Charsets.ISO_8859_1).split("--$boundary").mapNotNull { s ->
        Regex("name=\"([^\"]*)\"").find(s.substringBefore("\r\n\r\n"))?.let { it.groupValues[1] to s.substringAfter("\r\n\r\n").removeSuffix("\r\n").length } }.toMap()

    private fun step(c: String, f: String): Map<String, Any?> = mapOf("component" to c, "fields" to if (c != "form") listOf<Any>() else
        listOf("first-name", "last-name", "date-of-birth").map { mapOf("fieldType" to it, "contentType" to "string", "content" to "", "required" to true, "displayHint" to false) },
        "prefill" to false, "showGuide" to false, "useAutoCapture" to false, "showDocumentChoice" to false, "allowFromGallery" to true,
        "allowSkippingValidation" to 3, "framesCapturing" to false, "useNFC" to false, "consentHint" to false) + when (c) {
        "document" -> mapOf("countriesDocumentTypes" to listOf(mapOf("country" to "NLD", "documentTypes" to listOf(if (f == "full") "id-card" else "passport"),
            "sideCompositions" to mapOf("passport" to listOf("single"), "id-card" to listOf("front-back")))))
        "liveness" -> mapOf("servers" to listOf("ws://127.0.0.1:${ws!!.port}"), "jwt" to "live-${n.incrementAndGet()}".also { jwts += it })
        "video" -> mapOf("maxVideoDuration" to 10, "phrases" to listOf("I confirm that I am applying for this account"))
        "signature" -> mapOf("criteria" to listOf<Any>(), "requiredMatches" to 0, "threshold" to 0.0)
        else -> mapOf()
    }

    private fun api(path: String, x: HttpExchange): Pair<Int, Any> {
        val ep = path.substringBefore('/'); val tail = path.substringAfter('/', "").ifEmpty { null }; calls += ep
        val body = x.requestBody.readBytes(); val ct = x.requestHeaders.getFirst("Content-Type").orEmpty()
        val q = x.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate { kv -> kv.split('=', limit = 2).map { URLDecoder.decode(it, "UTF-8") }.let { it[0] to it[1] } }
        val json = (if (body.firstOrNull() == '{'.code.toByte()) JsonParser.parseString(String(body)) else null) as? JsonObject ?: JsonObject()
        val parts = if ("multipart" in ct) parts(body, ct.substringAfter("boundary=").trim('"')) else mapOf()
        fun p(vararg k: String) = k.firstNotNullOfOrNull { q[it] ?: json.s(it) } ?: tail
        // Any non-empty x-sdk-key gets a fresh token here. Later calls only check that the bearer
        // is non-empty and not "null", and the token's value is never matched against one that was
        // issued. The real service issues and accepts tokens only for keys it knows.
        if (ep == "token") return if (x.requestHeaders.getFirst("x-sdk-key").isNullOrEmpty()) err(401, "invalid_sdk_key") else ok("token" to "jwt-${n.incrementAndGet()}")
        val auth = x.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim().orEmpty()
        if (auth.isEmpty() || auth == "null") return err(401, "invalid_token")
        return when (ep) {
            "configuration" -> { val f = p("flowName", "flow", "name").let { if (it == null || it == "IDscan") flow else it }
                val steps = flows[f] ?: return err(404, "configuration_not_found", "No flow named $f"); flowOf[auth] = f
                ok("flow" to steps.split(' ').map { step(it, f) }, "styles" to mapOf("name" to "stand-in", "theme" to theme),
                    "settings" to mapOf("logo" to mapOf("isHidden" to true)), "platformSpecific" to mapOf("android" to mapOf<String, Any>(), "web" to mapOf<String, Any>())) }
            "locales" -> ok("locales" to listOf(mapOf("label" to "English", "default" to true, "locale" to "en")))
            "translations" -> ok("locale" to "en", "translations" to texts, "locales" to listOf(mapOf("label" to "English", "default" to true, "locale" to "en")))
            "document" -> { val f = parts["front"]; val b = parts["back"]; val two = flowOf[auth] == "full"
                if (f == null && b == null) return err(400, "no_document")
                // The conclusion, document type, side composition and extracted fields depend only
                // on which multipart parts came and on the flow served to this bearer. The image
                // bytes are never read, and the extracted data is always the same fixed person.
                // The real service reads these from the uploaded photos.
                ok("fileIds" to mapOf("front" to f?.let { file("front") }, "back" to b?.let { file("back") }),
                    "conclusion" to if (f == null) "front-side-missing" else if (two && b == null) "back-side-missing" else "ok",
                    "issuingCountry" to "NLD", "documentType" to if (two) "id-card" else "passport", "sideComposition" to if (two) "front-back" else "single",
                    "extractedData" to listOf("first-name" to "Alex", "last-name" to "Standin", "date-of-birth" to "1990-01-01", "document-number" to "SPEC01234")
                        .map { mapOf("fieldType" to it.first, "content" to it.second) },
                    "photoIssues" to mapOf("front" to listOf<String>(), "back" to listOf<String>()), "missingRequiredFields" to listOf<String>()) }
            "selfie" -> { val s = parts["selfie"] ?: return err(400, "no_selfie")
                // Only an empty selfie part gives "no-face". Any other bytes pass with isAlive
                // true and a made-up signature, whereas the real service judges the face in the
                // image.
                if (s == 0) ok("conclusion" to "no-face") else file("selfie").let { id -> ok("fileId" to id, "conclusion" to "ok",
                    "passiveLiveness" to mapOf("fileId" to id, "isAlive" to true, "livenessFeedback" to listOf<String>(), "success" to true, "signature" to "sig-$id")) } }
            "upload" -> ok("fileId" to file(parts.keys.firstOrNull() ?: return err(400, "no_file")))
            "verify" -> { val a = json["application"] as? JsonObject ?: return err(400, "no_application")
                val id = "APP-${n.incrementAndGet()}"; apps[id] = a; last[auth] = id; ok("applicationId" to id) }
            "application" -> { val id = p("id", "applicationId") ?: last[auth]; val a = id?.let { apps[it] } ?: return err(404, "application_not_found")
                val state = if (polls.merge(id!!, 1, Int::plus)!! < 2) "processing" else "done"
                fun has(k: String, f: (JsonObject) -> Boolean = { true }) = (a[k] as? JsonArray)?.any { it is JsonObject && f(it) } == true
                fun res(pass: Boolean) = mapOf("comment" to "", "verifier" to "stand-in", "processingState" to state, "status" to if (pass) "approved" else "declined")
                // Each check is approved as soon as the submitted application holds at least one
                // object in the matching array, and declined otherwise. Nothing in those objects
                // is compared or verified, unlike the real service, which decides on their
                // content.
                ok("id" to id, "processingState" to state, "servicesResults" to mapOf("profileCheck" to res(has("fields")), "docCheck" to res(has("documents")),
                    "faceMatching" to res(has("faces") && has("documents")), "livenessCheck" to res(has("faces") { it.s("kind").orEmpty().startsWith("liveness") }))) }
            "event" -> { val e = json["event"] as? JsonObject; events += "${e?.s("step") ?: e?.s("screen")}:${e?.s("stepPhase")}"; ok() }
            else -> err(404, "unknown_endpoint", "Unknown endpoint $ep")
        }
    }

    // Liveness: each "giveMeTask" gets the next task; the task ends after livenessFrames binary frames with "taskComplete",
    // the last one with the artifacts (if "needArtifacts" came) and "success". Wrong path or unknown jwt: close 1000 "404"/"401".
    private class Live(port: Int) : WebSocketServer(InetSocketAddress("127.0.0.1", port)) {
        val up = CountDownLatch(1)
        override fun onStart() = up.countDown()
        override fun onOpen(c: WebSocket, h: ClientHandshake) { val d = h.resourceDescriptor
            if (!d.startsWith("/0.5/liveness/")) c.close(1000, "404 unsupported version")
            else if (d.substringAfterLast('/') !in jwts) c.close(1000, "401 invalid token") else c.setAttachment(IntArray(3)) }
        override fun onMessage(c: WebSocket, m: String) { val s = c.getAttachment<IntArray>() ?: return
            if (m == "needArtifacts") s[2] = 1
            if (m == "giveMeTask" && s[0] < tasks.size) { s[1] = 0; c.send(msg("task", "task" to tasks[s[0]])); if (livenessFrames == 0) done(c, s) } }
        override fun onMessage(c: WebSocket, b: ByteBuffer) { val s = c.getAttachment<IntArray>() ?: return
            // Binary frames are only counted, never read. A task completes on the count alone,
            // where the real liveness service judges the frames against the task it asked for.
            if (s[0] < tasks.size && ++s[1] == livenessFrames) done(c, s) }
        override fun onClose(c: WebSocket, code: Int, reason: String, remote: Boolean) {}
        override fun onError(c: WebSocket?, e: Exception) {}
        fun msg(t: String, vararg kv: Pair<String, Any>) = gson.toJson(mapOf("messageType" to t, *kv))
        fun done(c: WebSocket, s: IntArray) {
            if (++s[0] < tasks.size) return c.send(msg("taskComplete"))
            if (s[2] == 1) listOf("video", "fullFace").forEach { c.send(msg("artifactInfo", "artifactInfo" to mapOf("kind" to it, "fileId" to file("liveness-$it"), "signature" to "sig-$it"))) }
            c.send(msg("success"))
        }
    }
}

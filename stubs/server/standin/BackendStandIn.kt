// Stand-in for the app's backend, not the real game server: REST under /api/v2/ and Socket.IO (namespace /wsio, path
// /tossgame-socket/socket.io) on one local port, plus the pages the app opens (game_link, the payment page that stays
// unpaid, PayNL's start call, the privacy page and the connectivity probe). All state is in memory and comes from the
// requests: users by phone, the OTP issued, tokens, balances, a lobby, rooms, history. BackendStandIn.start(port)
// serves on 127.0.0.1 and sets the system property platform.server that the app's URLs follow; main() runs it alone.
package standin

import com.corundumstudio.socketio.*
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.netty.buffer.Unpooled
import io.netty.channel.*
import io.netty.handler.codec.http.*
import java.net.ServerSocket
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.random.Random

object BackendStandIn {
    class User(val id: Int, val phone: String, val cc: String, var token: String) {
        var name = ""; var pic = ""; var avatar = ""; var useAvatar = "0"; var kyc = false; var active = true; var lat = ""; var lng = ""
        var deposit = 50.0; var winning = 0.0
        val since = iso()
        val tx = mutableListOf<Map<String, Any>>(); val plays = mutableListOf<Map<String, Any>>()
        fun card() = mapOf("user_id" to "$id", "full_name" to name, "user_name" to phone, "name" to phone, "profile_picture" to pic)
        /** Takes (v < 0) or credits an amount: prizes go to winning, a [refund] back to the deposit. */
        fun pay(v: Double, title: String, battle: Any = "", fromWinning: Boolean = false, refund: Boolean = false) = synchronized(this) {
            if (v < 0 && deposit + winning < -v) return false
            if (v < 0) { val d = if (fromWinning) 0.0 else minOf(deposit, -v); deposit -= d; winning += v + d } else if (refund) deposit += v else winning += v
            tx += mapOf("id" to tx.size + 1, "admin_cut" to "0", "battle_id" to "$battle", "created_at" to now().replace('-', '/').replace(" ", ", "), "created_by" to id,
                "created_by_role" to "user", "league_id" to 0, "status" to 1, "sub_game_id" to 1, "title" to title, "transaction_id" to "T$id-${tx.size + 1}",
                "transaction_type" to if (v < 0) 1 else 2, "transaction_value" to "%.2f".format(Math.abs(v)), "user_id" to id, "wallet_type" to "deposit")
            true
        }
    }
    class Room(val id: String, val fee: Double, val win: Double, val battleId: Int) {
        val users = mutableListOf<User>(); val scores = mutableMapOf<Int, Pair<Int, String>>()
        val coords = coords()
        var started = false; var done = false
    }
    class Score(val user: User, val score: Int, val time: String)

    val users = ConcurrentHashMap<String, User>()
    private val userIds = java.util.concurrent.atomic.AtomicInteger()
    /** The contact-support queries as they arrived: user_id, name, email, phone_no and query. */
    val queries = java.util.concurrent.CopyOnWriteArrayList<Map<String, Any>>()
    private val otps = ConcurrentHashMap<String, String>()
    private val otpAt = ConcurrentHashMap<String, Long>()
    /** Seconds an issued OTP stays valid (verify-otp answers status 4 after). */
    var otpTtl = 120
    private val tokens = ConcurrentHashMap<String, User>()
    private val rooms = ConcurrentHashMap<String, Room>()
    private val results = ConcurrentHashMap<Int, Room>()
    private val boards = ConcurrentHashMap<Int, MutableList<Score>>()
    private val sessions = ConcurrentHashMap<String, IntArray>()
    private val conns = ConcurrentHashMap<Int, SocketIOClient>()
    private val pendingJoin = ConcurrentHashMap<Int, Room>()
    private val timer = Executors.newSingleThreadScheduledExecutor { Thread(it).apply { isDaemon = true } }
    private val gson = Gson()
    var base = ""; private set
    /** Seconds a battle waits for a second player before a bot joins. */
    var botWait = 5
    /** Where checkin/token sends the KYC SDK; a KYC stand-in may set it. Default: this server's base + "/kyc/". */
    var kycUrl: String? = null
    private var server: SocketIOServer? = null
    /** major_version and latest_version that version-control answers. */
    var versions = listOf("18", "13")
    private val battles = (1..12).map { i -> mutableMapOf<String, Any?>("battle_id" to i, "battle_name" to "Battle €$i", "game_id" to 1, "sub_game_id" to 1,
        "battle_availibility" to "1", "start_time" to "00:00", "end_time" to "23:59", "entry_fee" to "$i.00", "total_prize_value" to "%.2f".format(i * 1.8),
        "platform_commission_percentage" to 10, "winning_amount" to "%.2f".format(i * 1.8), "max_player" to 2, "min_player" to 2, "admin_earning" to "%.2f".format(i * .2),
        "battle_image" to "", "status" to 1, "trending" to "1", "battle_details" to "1 v 1", "prize_distribution_note" to "Winner takes the prize",
        "jackpot_note" to "", "distribution_type" to "winner", "created_at" to now(), "updated_at" to now(), "updated_by" to "admin",
        "total_players" to 0, "active_players" to 0, "active_users" to 0) }
    private val tournaments = (1..2).map { i -> val t0 = System.currentTimeMillis() / 1000
        mutableMapOf<String, Any?>("tournament_id" to i, "template_id" to i, "tournament_name" to "League $i", "start_time" to t0 - 3600, "end_time" to t0 + 86400 * i,
        "entry_fee" to "$i.00", "total_pot_value" to "${10 * i}.00", "prize_breakup" to "Top 3", "prize_distribution" to "50/30/20", "admin_earning" to 0.0,
        "tournament_type" to "league", "distributed_prize_amount" to "0", "new_amount" to "${10 * i}.00", "game_id" to 1, "max_player" to 100, "status" to 1,
        "platform_commission_percentage" to 10, "winning_amount" to "${5 * i}.00", "created_at" to now(), "updated_at" to now(), "updated_by" to "admin",
        "players_playing" to 0, "active_players" to 0, "total_players" to 0) }

    fun otpFor(phone: String): String? = otps[phone]

    fun start(port: Int = 0): String {
        if (server != null) return base
        val p = if (port == 0) ServerSocket(0).use { it.localPort } else port
        val c = Configuration().apply { hostname = "127.0.0.1"; this.port = p; context = "/tossgame-socket/socket.io"; isAllowCustomRequests = true
            maxHttpContentLength = 20 shl 20; maxFramePayloadLength = 1 shl 20; setAuthorizationListener { h ->
                if (tokens.containsKey(h.getSingleUrlParam("token") ?: "")) AuthorizationResult.SUCCESSFUL_AUTHORIZATION else AuthorizationResult.FAILED_AUTHORIZATION } }
        server = SocketIOServer(c).apply {
            setPipelineFactory(object : SocketIOChannelInitializer() {
                override fun addSocketioHandlers(pipeline: ChannelPipeline) { super.addSocketioHandlers(pipeline); pipeline.addBefore(WRONG_URL_HANDLER, "rest", Rest()) }
            })
            sockets(addNamespace("/wsio")); start()
        }
        base = "http://127.0.0.1:$p"; System.setProperty("platform.server", base)
        return base
    }

    fun stop() { server?.stop(); server = null; System.clearProperty("platform.server") }

    @JvmStatic fun main(args: Array<String>) = println("Backend stand-in at " + start(args.firstOrNull()?.toInt() ?: 8080))

    private fun coords() = (1..10).joinToString(",", "[", "]") { "[${Random.nextInt(100)},${Random.nextInt(100)}]" }
    private fun now() = java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ')
    private fun iso() = java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
    private fun JsonObject.s(k: String) = get(k)?.takeUnless { it.isJsonNull }?.asString ?: ""
    private fun ok(vararg kv: Pair<String, Any?>) = 200 to mapOf("message" to "Success", *kv)
    private fun err(code: Int, m: String) = code to mapOf("message" to m)
    private fun page(q: Map<String, String>, p: Int, all: List<Any>) = all.drop((p - 1) * (q["limit"]?.toIntOrNull() ?: 10)).take(q["limit"]?.toIntOrNull() ?: 10)

    private class Rest : SimpleChannelInboundHandler<FullHttpRequest>() {
        override fun channelRead0(ctx: ChannelHandlerContext, req: FullHttpRequest) {
            val q = QueryStringDecoder(req.uri()); val path = q.path()
            val (code, out) = try {
                if (path.startsWith("/api/v2/")) api(req.method().name(), path.removePrefix("/api/v2/"), q.parameters().mapValues { it.value[0] },
                    req.headers()["Authorization"], req.content().toString(Charsets.UTF_8)).let { it.first to gson.toJson(it.second) }
                else if (path.startsWith("/v5/")) 200 to gson.toJson(payNl(q.parameters().mapValues { it.value[0] }))
                else 200 to html(path, q.parameters().mapValues { it.value[0] })
            } catch (e: Exception) { 500 to gson.toJson(mapOf("message" to e.toString())) }
            val res = DefaultFullHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.valueOf(code), Unpooled.copiedBuffer(out, Charsets.UTF_8))
            res.headers().set("Content-Type", if (out.startsWith("<")) "text/html" else "application/json").set("Content-Length", res.content().readableBytes())
            ctx.writeAndFlush(res).addListener(ChannelFutureListener.CLOSE)
        }
    }

    private fun html(path: String, q: Map<String, String>) = when {
        path.startsWith("/pay/") -> "<html><body><h3>Order ${path.substring(5)}</h3><p>Payment not completed: status unpaid.</p></body></html>"
        path == "/game" -> "<html><body><h3>Coin game (${q["game_type"]})</h3><button id=t>Tap</button><script>var n=0,t0=Date.now(),s=/sessionToken=/.test(location.search);" +
            "document.getElementById('t').onclick=function(){n++;if(s)JSBridge.receivedFromJS(JSON.stringify({event:'tap',coin_number:n}));if(n==10){" +
            "var ms=Date.now()-t0;JSBridge.receivedFromJS(JSON.stringify(s?{event:'complete',client_completion_time_ms:ms}:{score:''+n,time:''+ms}))}}</script></body></html>"
        else -> "<html><body><p>Local stand-in page $path</p></body></html>"
    }

    /**
     * Every query parameter but amount is ignored and no credentials are checked, so each call
     * answers result "1" with a fresh random transactionId. Its paymentURL leads to this server's
     * /pay/ page, which never looks the order up and always reports it unpaid. PayNL's start call,
     * by contrast, needs a valid API token and service, and returns a link to its own payment
     * page.
     */
    private fun payNl(q: Map<String, String>): Any { val o = "P" + Random.nextInt(1000000)
        return mapOf("request" to mapOf("result" to "1", "errorId" to "", "errorMessage" to ""), "endUser" to mapOf("blacklist" to "0"),
            "transaction" to mapOf("transactionId" to o, "paymentURL" to "$base/pay/$o", "popupAllowed" to "0", "paymentReference" to (q["amount"] ?: "0"))) }

    private fun api(m: String, p: String, q: Map<String, String>, auth: String?, body: String): Pair<Int, Any> {
        val b = if (body.startsWith("{")) JsonParser.parseString(body).asJsonObject else JsonObject()
        if (p == "generate-otp") {
            val phone = b.s("send_to")
            if (phone.length < 6 || !phone.all { it.isDigit() }) return ok("user_status" to 5, "status" to "invalid", "token" to "")
            val old = users[phone]
            if (old?.active == false) return ok("message" to "Inactive user", "user_status" to 1, "status" to "inactive", "token" to "")
            val u = old ?: User(userIds.incrementAndGet(), phone, b.s("country_code"), "").also { users[phone] = it }
            if (u.token.isEmpty()) u.token = java.util.UUID.randomUUID().toString()
            otps[phone] = "%04d".format(Random.nextInt(10000)).also { println("Stand-in SMS: OTP for $phone is $it") }
            otpAt[phone] = System.currentTimeMillis()
            return ok("message" to "OTP sent", "user_status" to if (old?.name.isNullOrEmpty()) 0 else 3, "status" to "success", "token" to u.token)
        }
        if (p == "verify-otp") {
            val u = users[b.s("p_username")] ?: return err(404, "User not found")
            if (otps[u.phone] != b.s("p_otp")) return ok("message" to "Invalid OTP", "status" to 3)
            if (System.currentTimeMillis() - (otpAt[u.phone] ?: 0) >= otpTtl * 1000L) return ok("message" to "OTP expired", "status" to 4)
            otps.remove(u.phone); tokens[u.token] = u
            return ok("message" to "OTP verified", "status" to if (u.name.isEmpty()) 0 else 1, "token" to u.token,
                "data" to mapOf("id" to u.id, "country_code" to u.cc, "username" to u.phone, "name" to u.name, "profile_picture" to u.pic))
        }
        val u = tokens[auth?.removePrefix("Bearer ") ?: ""] ?: return err(401, "Unauthorized")
        val tid = q["tournament_id"]?.toIntOrNull() ?: b.s("tournament_id").toIntOrNull() ?: 0
        val pg = q["page"]?.toIntOrNull() ?: 1
        fun ranked(id: Int) = boards.getOrPut(id) { mutableListOf() }.sortedWith(compareBy({ -it.score }, { it.time.toLongOrNull() ?: 0 }))
        val board = ranked(tid)
        fun row(s: Score, r: Int) = mapOf("name" to s.user.phone, "profile_picture" to s.user.pic, "rank1" to r, "user_rank" to r, "score" to s.score,
            "user_id" to s.user.id, "full_name" to s.user.name, "amount_won" to "0", "score_time" to s.time)
        val t = tournaments.find { it["tournament_id"] == tid }
        return when (p) {
            "get-lobby" -> ok("data" to mapOf("battle" to battles, "tournament" to tournaments, "game_link" to "$base/game"))
            "get-all-battle" -> ok("error" to false, "data" to mapOf("battle" to page(q, pg, battles), "tournament" to listOf<Any>(), "game_link" to "$base/game"))
            "get-all-tournament" -> ok("error" to false, "data" to mapOf("pagination" to mapOf("currentPage" to pg, "limit" to 10, "totalCount" to tournaments.size,
                "totalPages" to 1), "tournaments" to page(q, pg, tournaments), "game_link" to "$base/game"))
            "get-play-history" -> ok("data" to u.plays.reversed().map { pl -> if (pl["type"] != "tournament") pl
                else pl + ("player_rank" to ranked(pl["id"] as Int).indexOfFirst { it.user == u } + 1) })
            "get-battle-details-by-id" -> { val r = results[q["battle_id"]?.toIntOrNull()] ?: return err(404, "Battle not found")
                fun res(x: User?) = (x ?: bot).let { mapOf("user_id" to it.id, "full_name" to it.name, "profile_photo" to it.pic, "score" to (r.scores[it.id]?.first ?: 0),
                    "own_money" to won(r, it), "deposit_money" to "%.2f".format(r.fee), "score_time" to (r.scores[it.id]?.second ?: "")) }
                ok("data" to mapOf("myResult" to res(u), "opponentResult" to res(r.users.firstOrNull { it != u }))) }
            "version-control" -> ok("data" to mapOf("android" to mapOf("major_version" to versions[0], "latest_version" to versions[1], "app_url" to "$base/app")))
            "users/profile", "users/update-profile" -> {
                if (m != "GET") { if (body.startsWith("{")) { b.s("full_name").ifEmpty { null }?.let { u.name = it }
                        b.s("avtar_code").ifEmpty { null }?.let { u.avatar = it }; b.s("is_avatar").ifEmpty { null }?.let { u.useAvatar = it }
                    } else { Regex("name=\"(is_avatar|avatar_code)\"\\r\\n(?:.*\\r\\n)*?\\r\\n(.*)\\r\\n").findAll(body).forEach {
                        if (it.groupValues[1] == "is_avatar") u.useAvatar = it.groupValues[2] else u.avatar = it.groupValues[2] } }
                    if (u.useAvatar == "1" || !body.startsWith("{")) u.pic = "$base/img/${u.id}-${u.avatar}"
                    return ok("message" to "Profile updated", "data" to mapOf("name" to u.name, "profile_picture" to u.pic)) }
                ok("status" to "1", "data" to mapOf("id" to "${u.id}", "user_id" to u.id, "full_name" to u.name, "name" to u.phone, "referral_code" to "R${u.id}",
                    "date_of_birth" to "", "profile_picture" to u.pic, "country_code" to u.cc, "username" to u.phone, "latitude" to u.lat, "longitude" to u.lng,
                    "created_at" to u.since, "created_at_lastplayed" to (u.plays.lastOrNull()?.get("joined_date") ?: ""), "pan_verified" to 0, "bank_verified" to 0, "gender" to "",
                    "avtar_code" to u.avatar, "is_avatar" to u.useAvatar, "kyc_verified" to u.kyc)) }
            "get-game-room-plan" -> ok("game_link" to "$base/game", "data" to (1..3).map { i -> mapOf("plan_id" to i, "plan_name" to "Plan $i",
                "entry_price" to "${i}.00", "win_prize" to "%.2f".format(i * 1.8), "max_players" to 2, "created_at" to now()) })
            "users/profile/balance" -> ok("status" to "1", "data" to mapOf("id" to "${u.id}", "user_id" to "${u.id}", "winning_amount" to "%.2f".format(u.winning),
                "total_deposit" to "%.2f".format(u.deposit), "coupon_amount" to "0.00", "withdrawRupee" to "%.2f".format(u.winning), "totalBalance" to "%.2f".format(u.deposit + u.winning)))
            "get-wallet-addon-list" -> ok("data" to listOf(10, 25, 50).mapIndexed { i, v -> mapOf("addon_id" to i + 1, "addon_name" to "€$v", "add_price" to "$v") })
            "custom-create-order" -> { val o = "O${u.id}-${u.tx.size}-${Random.nextInt(10000)}"
                ok("data" to mapOf("transactionId" to o, "paymentURL" to "$base/pay/$o", "popupAllowed" to "0", "paymentReference" to b.s("amount"), "orderId" to o)) }
            "wallet-money-add" -> { u.pay(b.s("coin").toDoubleOrNull() ?: 0.0, "Money added"); ok("message" to "Money added") }
            "delete-account", "delete-account-v2" -> { users.remove(u.phone); tokens.remove(u.token); ok("message" to "Account deleted") }
            "tournaments/score-update" -> { boards.getOrPut(tid) { mutableListOf() } += Score(u, b.s("score").toIntOrNull() ?: 0, b.s("score_time")); ok("message" to "Score updated") }
            "checkin/update/kyc" -> { u.kyc = true; ok("message" to "KYC updated") }
            "payout" -> { val a = b.s("amount").toDoubleOrNull() ?: 0.0
                if (a <= 0 || a > u.winning || !u.pay(-a, "Payout to ${b.s("iBan")}", "", true)) return err(400, "Insufficient winning balance")
                ok("message" to "Payout requested", "data" to mapOf("id" to "PB${u.id}-${u.tx.size}", "payoutbatchid" to "PB${u.id}-${u.tx.size}", "batchstatus" to "PENDING")) }
            "payout-status" -> ok("data" to mapOf("batch_status" to "PENDING", "payout_batch_id" to (q["payoutBatchId"] ?: "")))
            "users/update-location" -> { u.lat = b.s("latitude"); u.lng = b.s("longitude"); ok("message" to "Location updated") }
            "private-battle-details" -> ok("error" to false, "data" to page(q, pg, results.values.filter { r -> r.battleId == 0 && u in r.users }.map { r ->
                mapOf("battle_id" to 0, "battle_name" to "Private room", "created_at" to iso(), "entry_fee" to r.fee.toInt(), "room_id" to r.id, "room_data" to r.users.map { x ->
                    mapOf("amount_deposited" to "%.2f".format(r.fee), "amount_won" to won(r, x), "battle_id" to 0, "battle_name" to "Private room",
                        "battle_type" to "private", "botID" to 0, "bot_id" to 0, "bot_image" to "", "bot_name" to "", "created_at" to now(), "game_id" to 1, "id" to x.id,
                        "room_id" to r.id, "score" to (r.scores[x.id]?.first ?: 0), "status" to 1, "user_id" to x.id, "user_image" to x.pic, "user_name" to x.name,
                        "score_time" to (r.scores[x.id]?.second ?: "")) }) }))
            "checkin/token" -> ok("data" to mapOf("apiUrl" to (kycUrl ?: "$base/kyc/"), "token" to "kyc-" + u.token))
            "tournaments/prizebreakup" -> { val pot = (t?.get("total_pot_value") as? String)?.toDouble() ?: 0.0
                ok("status" to 1, "prizebreakup" to listOf(.5, .3, .2).mapIndexed { i, f -> mapOf("rank" to "${i + 1}", "count" to 1, "prize_amt" to pot * f) }) }
            "tournaments/leaderboard" -> ok("status" to 1, "count" to board.size, "data" to page(q, pg, board.mapIndexed { i, s -> row(s, i + 1) }))
            "tournaments/tournamentPlay" -> { t ?: return err(404, "Tournament not found")
                if (board.any { it.user == u }) return err(400, "You have already played this tournament")
                if (!u.pay(-(t["entry_fee"] as String).toDouble(), "Joined ${t["tournament_name"]}", tid)) return err(400, "Player doesn't have sufficient balance")
                t["total_players"] = (t["total_players"] as Int) + 1
                u.plays += mapOf("id" to tid, "joined_date" to iso(), "name" to t["tournament_name"]!!, "player_rank" to 0, "total_players" to t["total_players"]!!,
                    "type" to "tournament", "win_money" to "0", "unique_id" to "t$tid-${u.id}", "score_time" to "")
                ok("message" to "Joined", "game_coordinates" to coords()) }
            "tournaments/isPlayed" -> ok("data" to mapOf("is_played" to board.any { it.user == u }, "total_user_played" to board.size))
            "get-tournament-play-history" -> { val me = board.indexOfFirst { it.user == u }
                ok("error" to false, "msg" to "Success", "data" to mapOf("leaderBoardCount" to board.size, "leaderboard" to page(q, pg, board.mapIndexed { i, s -> row(s, i + 1) }),
                    "myRank" to if (me < 0) row(Score(u, 0, ""), 0) else row(board[me], me + 1))) }
            "users/contact-support" -> { queries += mapOf("user_id" to u.id, "name" to b.s("name"), "email" to b.s("email"), "phone_no" to b.s("phone_no"),
                "query" to b.s("query")); 201 to mapOf("message" to "Query received") }
            "battle-winning-calculation" -> ok("data" to "%.2f".format((b.s("entry_fees").toDoubleOrNull() ?: 0.0) * 1.8))
            "wallet/transaction-history" -> ok("data" to page(q, pg, u.tx.reversed()))
            "game-session/start" -> { val s = java.util.UUID.randomUUID().toString()
                sessions[s] = intArrayOf(u.id, b.s("tournament_id").toIntOrNull() ?: 0, 0, (System.currentTimeMillis() % 1000000000).toInt())
                ok("message" to "Session started", "data" to mapOf("session_token" to s)) }
            "game-session/tap" -> { sessions[b.s("session_token")]?.let { synchronized(it) { it[2]++ } } ?: return err(404, "Session not found"); ok("message" to "Tap recorded") }
            "game-session/complete" -> { val s = sessions.remove(b.s("session_token")) ?: return err(404, "Session not found")
                val ms = (System.currentTimeMillis() % 1000000000).toInt() - s[3]
                if (s[1] != 0) boards.getOrPut(s[1]) { mutableListOf() } += Score(u, s[2], "$ms")
                ok("message" to "Session completed", "data" to mapOf("completion_time_ms" to ms)) }
            else -> err(404, "Unknown endpoint $p")
        }
    }

    // Socket.IO side: 1-v-1 battles (a bot joins after botWait seconds), private rooms and play-again.
    private val bot = User(0, "bot", "", "").apply { name = "Bot"; deposit = 0.0 }
    private fun user(c: SocketIOClient) = tokens[c.handshakeData.getSingleUrlParam("token")]!!
    private fun send(x: User, ev: String, data: Any) { if (x != bot) conns[x.id]?.sendEvent(ev, data) }
    /** The one player with the top score; none on a draw. */
    private fun winner(r: Room) = r.users.maxByOrNull { r.scores[it.id]?.first ?: -1 }?.takeIf { w -> r.users.count { r.scores[it.id]?.first == r.scores[w.id]?.first } == 1 }
    /** What [x] takes from room [r]: the prize if x won, the entry fee back on a draw, else "0". */
    private fun won(r: Room, x: User) = when (winner(r)) { x -> "%.2f".format(r.win); null -> "%.2f".format(r.fee); else -> "0" }
    private fun Map<*, *>.d(k: String) = get(k)?.toString()?.toDoubleOrNull() ?: 0.0
    private fun begin(r: Room) { r.started = true
        r.users.forEach { send(it, "update-room", mapOf("room_id" to r.id, "users" to r.users.map { it.card() }, "game_coordinates" to r.coords)) } }
    private fun newRoom(u: User, fee: Double, win: Double, battle: Int) = Room("%06d".format(Random.nextInt(1000000)), fee, win, battle).also { it.users += u; rooms[it.id] = it }

    private fun score(c: SocketIOClient, d: Map<*, *>) {
        val u = user(c); val r = rooms[d["room_id"].toString()] ?: return
        synchronized(r) {
            r.scores[u.id] = d.d("score").toInt() to d["score_time"].toString()
            if (bot in r.users) r.scores[0] = Random.nextInt(d.d("score").toInt() + 3) to "${Random.nextInt(5000, 20000)}"
            if (r.done || r.scores.size < r.users.size) return
            r.done = true
        }
        val w = winner(r); results[results.size + 1] = r
        if (w != null) w.pay(r.win, "Won room ${r.id}", r.battleId) else r.users.forEach { it.pay(r.fee, "Draw room ${r.id}", r.battleId, refund = true) }
        val board = mapOf("userData" to r.users.map { mapOf("user_id" to "${it.id}", "score" to "${r.scores[it.id]?.first}",
            "score_time" to r.scores[it.id]?.second, "winning" to won(r, it), "profile_image" to it.pic, "full_name" to it.name) })
        r.users.forEach { x -> send(x, "score-board", board); x.plays.add(mapOf("id" to results.size, "joined_date" to iso(), "name" to if (r.battleId == 0) "Private room" else "Battle ${r.battleId}",
            "player_rank" to if (x == w || w == null) 1 else 2, "total_players" to 2, "type" to "battle", "win_money" to won(r, x),
            "unique_id" to r.id, "score_time" to (r.scores[x.id]?.second ?: ""))) }
    }

    private fun sockets(ns: SocketIONamespace) = with(ns) {
        fun on(ev: String, f: (SocketIOClient, Map<*, *>) -> Unit) = addEventListener(ev, Map::class.java) { c, d, _ -> f(c, d) }
        addConnectListener { conns[user(it).id] = it }
        addDisconnectListener { c -> val u = user(c); if (conns[u.id] != c) return@addDisconnectListener; conns.remove(u.id)
            rooms.values.filter { u in it.users && !it.done }.forEach { r ->
                if (!r.started) { rooms.remove(r.id); r.users.forEach { it.pay(r.fee, "Refund room ${r.id}", r.battleId, refund = true) } }
                else r.users.firstOrNull { it != u && it != bot }?.let { o -> r.done = true; o.pay(r.win, "Won room ${r.id}", r.battleId)
                    send(o, "opponent-disconnect", mapOf("winning_amount" to r.win.toInt(), "room_id" to r.id)) } } }
        on("join-room") { c, d -> val u = user(c); val bt = battles.find { "${it["battle_id"]}" == "${d["battle_id"]}" }
            val fee = (bt?.get("entry_fee") as? String)?.toDouble() ?: d.d("entry_fees"); val win = (bt?.get("winning_amount") as? String)?.toDouble() ?: fee * 1.8
            if (!u.pay(-fee, "Joined battle ${d["battle_id"]}", d["battle_id"] ?: "")) return@on c.sendEvent("room-details", mapOf("message" to "Player doesn't have sufficient balance"))
            bt?.let { it["active_players"] = (it["active_players"] as Int) + 1; it["total_players"] = (it["total_players"] as Int) + 1 }
            val r = synchronized(rooms) { rooms.values.find { !it.started && it.battleId > 0 && it.battleId == d.d("battle_id").toInt() && it.users.size == 1 }?.also { it.users += u }
                ?: newRoom(u, fee, win, d.d("battle_id").toInt()) }
            c.sendEvent("room-details", mapOf("message" to "Room joined", "room_id" to r.id))
            if (r.users.size == 2) return@on begin(r)
            for (n in botWait downTo 0) timer.schedule({ if (!r.started && rooms.containsKey(r.id)) {
                if (n > 0) send(u, "update-timer", mapOf("counter" to n)) else { r.users += bot; begin(r) } } }, (botWait - n).toLong(), TimeUnit.SECONDS) }
        on("update-score") { c, d -> score(c, d) }
        on("privateRoom-update-score") { c, d -> score(c, d) }
        on("create-private-room") { c, d -> val u = user(c); val fee = d.d("entry_fees")
            if (!u.pay(-fee, "Created private room")) return@on c.sendEvent("create-room-details", mapOf("message" to "Player doesn't have sufficient balance"))
            val r = newRoom(u, fee, d.d("winning_amount"), 0); c.sendEvent("create-room-details", mapOf("message" to "Room created", "room_id" to r.id, "game_coordinates" to r.coords)) }
        on("join-private-room") { c, d -> val u = user(c); val r = rooms[d["room_id"].toString()]
            if (r == null || r.started || r.users.size != 1) return@on c.sendEvent("join-room-details", mapOf("message" to "Room not found"))
            pendingJoin[u.id] = r; val h = r.users[0]
            c.sendEvent("join-room-details", mapOf("room_id" to r.id, "game_coordinates" to r.coords, "opponent_id" to "${h.id}",
                "full_name" to h.name, "profile_picture" to h.pic, "entry_fees" to "${r.fee.toInt()}", "winning_amount" to "${r.win}")) }
        on("pay-join-room") { c, _ -> val u = user(c); val r = pendingJoin.remove(u.id) ?: return@on
            if (r.users.size != 1 || !u.pay(-r.fee, "Joined private room ${r.id}")) return@on
            r.users += u; send(r.users[0], "update-private-room", u.card()) }
        on("start-battle") { c, d -> val u = user(c); val r = rooms[d["room_id"].toString()] ?: return@on; r.started = true
            r.users.filter { it != u }.forEach { send(it, "battle-start", mapOf("battle" to "start", "room_id" to r.id, "game_coordinates" to r.coords)) } }
        on("playAgainRequest") { c, d -> val u = user(c); val old = rooms[d["room_id"].toString()] ?: return@on
            val o = old.users.firstOrNull { it != u && it != bot } ?: return@on
            if (!u.pay(-d.d("entry_fees"), "Play again room")) return@on c.sendEvent("playAgainPopup", mapOf("roomDetails" to mapOf("message" to "Player doesn't have sufficient balance")))
            val r = newRoom(u, d.d("entry_fees"), d.d("winning_amount"), 0)
            send(o, "playAgainPopup", u.card() + ("room_id" to r.id) + ("game_coordinates" to r.coords) + ("message" to "Play again?") + ("roomDetails" to
                u.card() + mapOf("room_id" to r.id, "game_coordinates" to r.coords, "message" to "Play again?"))) }
        on("playAgainResponse") { c, d -> val u = user(c); val r = rooms[d["room_id"].toString()] ?: return@on; val h = r.users[0]
            if (d["action"] == "accept" && r.users.size == 1 && u.pay(-r.fee, "Joined private room ${r.id}")) { r.users += u
                send(h, "hostNewRoomDetail", u.card() + ("roomDetails" to u.card() + mapOf("room_id" to r.id, "game_coordinates" to r.coords))); return@on send(h, "update-private-room", u.card()) }
            rooms.remove(r.id); h.pay(r.fee, "Refund room ${r.id}", refund = true); send(h, "playAgainResponseReject", mapOf("message" to "Opponent rejected your request!")) }
    }
}

/*
 * Runs the selfie-capture screen: it checks the camera permission, sets up a front-facing
 * CameraView, and hands face detection and capture triggering to FaceDetectorUiHelper. When the
 * injection check is enabled, it feeds frames to InjectionFrameGrabber. A captured snapshot comes
 * back through cameraListener, is cropped around the oval overlay into a Bitmap and is handed to
 * the presenter, which then drives the view through the SelfieContract.View callbacks (preview,
 * bottom sheets, permission layout, video). The helper and the grabber are shared, nullable state:
 * lifecycle callbacks, preview toggles and bottom-sheet dismissal all pause and resume them
 * together, and every call on them uses ?. so it does nothing while they are null.
 */
package com.sdk.getidlib.ui.features.selfie

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.app.ActivityCompat
import androidx.core.content.res.ResourcesCompat
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Audio
import com.otaliastudios.cameraview.controls.Engine
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Hdr
import com.otaliastudios.cameraview.controls.Mode
import com.otaliastudios.cameraview.controls.Preview
import com.otaliastudios.cameraview.gesture.Gesture
import com.otaliastudios.cameraview.gesture.GestureAction
import com.sdk.getidlib.R
import com.sdk.getidlib.app.common.PermissionRequestFragment
import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.ThemeInstance
import com.sdk.getidlib.app.common.objects.TranslationKey
import com.sdk.getidlib.app.utils.gone
import com.sdk.getidlib.app.utils.hide
import com.sdk.getidlib.app.utils.show
import com.sdk.getidlib.databinding.FragmentSelfieBinding
import com.sdk.getidlib.helpers.InjectionFrameGrabber
import com.sdk.getidlib.presentation.features.selfie.SelfieContract
import com.sdk.getidlib.ui.activity.GetIdActivity
import com.sdk.getidlib.ui.features.ErrorUiModel
import com.sdk.getidlib.ui.global.BaseFragment
import com.sdk.getidlib.ui.listener.OnGlobalErrorDismissListener
import com.sdk.getidlib.ui.view.customViews.BlurredOverlayLayout
import com.sdk.getidlib.ui.view.widgets.ItemsListAdapter
import com.sdk.getidlib.utils.ColorUtils
import com.sdk.getidlib.utils.ColorUtils.parse
import com.sdk.getidlib.utils.ImageRoundedCorners
import com.sdk.getidlib.utils.createSolidButtonSelectorStateDrawable
import com.sdk.getidlib.utils.makeButtonSelector
import com.sdk.getidlib.utils.resizeBitmapByFrame
import com.sdk.getidlib.config.GetIDSDK
import java.io.File

/**
 * Serves as the presenter's view, as the listener for the child permission fragment's result, and
 * as the receiver of global error dismissals, which it forwards to the presenter.
 */
internal class SelfieFragmentMain : BaseFragment<FragmentSelfieBinding, SelfieContract.Presenter>(),
    SelfieContract.View,
    PermissionRequestFragment.Listener,
    OnGlobalErrorDismissListener {

    companion object {
        /**
         * Log tag used by the conversion and permission-fragment error logging below.
         */
        val TAG: String = SelfieFragmentMain::class.java.simpleName
        /**
         * Name of the file in the app's private files directory that takeVideo records into; every
         * recording targets this same path.
         */
        const val VIDEO_NAME = "video.mp4"
    }

    /**
     * Resolved on first access from the SDK's DI container; the !! throws NullPointerException if
     * GetIDSDK.di has not been set by then.
     */
    override val presenter: SelfieContract.Presenter by lazy {
        GetIDSDK.di!!.presentation.selfie()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSelfieBinding =
        FragmentSelfieBinding::inflate

    /**
     * Recreated on every onResume, so it stays null until the first resume and calls made earlier
     * through ?. are skipped.
     */
    private var faceDetectorUiHelper: FaceDetectorUiHelper? = null
    /**
     * Assigned only in grabInjectionBlockFrames, and only when the presenter enables the injection
     * check; otherwise it stays null and every pause/resume call on it is a no-op.
     */
    private var injectionFrameGrabber: InjectionFrameGrabber? = null
    /**
     * Loaded in onStart; showSelfieError starts these, so showing a bottom sheet before onStart
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var slideDownAnimation: Animation
    private lateinit var slideUpAnimation: Animation

    /**
     * Registered on the camera in initCamera and removed in onDestroyView; each snapshot taken via
     * takePicture arrives here.
     */
    private val cameraListener = object : CameraListener() {
        override fun onPictureTaken(result: PictureResult) {
            convertToBitmap(result)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The camera is configured only once the permission is known to be granted; otherwise the
        // permission fragment is shown, and initCamera runs later from permissionGranted.
        checkPermissionBeforeStartCamera()
    }

    override fun onStart() {
        super.onStart()
        // The animations must be loaded before shouldShowSelfieStartInfoBottomSheet, because the
        // starting-info sheet immediately starts slideUpAnimation.
        slideUpAnimation = AnimationUtils.loadAnimation(context, R.anim.sdk_slide_up)
        slideDownAnimation = AnimationUtils.loadAnimation(context, R.anim.sdk_slide_down)
        shouldShowSelfieStartInfoBottomSheet()
        // setup also assigns the overlay frame and a corner radius (165f) to the same overlay;
        // whichever of the two assignments runs last decides the radius in effect.
        view?.findViewById<BlurredOverlayLayout>(R.id.blurredOverlay)?.overlayFrame = binding.viewOverlayFrame
        view?.findViewById<BlurredOverlayLayout>(R.id.blurredOverlay)?.cornerRadius = 126f
        view?.findViewById<BlurredOverlayLayout>(R.id.blurredOverlay)?.background?.setTint(ColorUtils.parse(
            ThemeInstance.theme.mobileCameraBackgroundColor
        ))
    }

    override fun onResume() {
        super.onResume()

        // A fresh helper is built on every resume and bound to the current binding views. The
        // trailing lambda is the callback the helper invokes to request a capture, which goes to
        // presenter.onCaptureClicked.
        faceDetectorUiHelper = FaceDetectorUiHelper()
        faceDetectorUiHelper?.init(
            requireActivity(),
            binding.viewOverlayFrame,
            presenter.isAutoCaptureEnabled(),
            binding.btnCapture,
            binding.camera,
            binding.selfieDetectionMessageView,
            binding.debugOverlay
        ) {
            presenter.onCaptureClicked()
        }
        faceDetectorUiHelper?.onResume()
        injectionFrameGrabber?.onResume()
    }

    override fun onPause() {
        // The helper and grabber are paused before the superclass pause, while the views they use
        // are still active.
        faceDetectorUiHelper?.onPause()
        injectionFrameGrabber?.onPause()
        super.onPause()
    }

    private fun shouldShowSelfieStartInfoBottomSheet() {
        // The flag lives on GetIdActivity, so the starting-info sheet is shown once per activity
        // instance rather than on every onStart. If the host is not a GetIdActivity, the else
        // branch runs and detection simply resumes.
        val getIdActivity = activity as? GetIdActivity
        if (getIdActivity != null && !getIdActivity.selfieStartingInfoShown) {
            showBottomSheetError(SelfieErrorUiModel.SelfieStartingInfo)
            getIdActivity.selfieStartingInfoShown = true
        } else {
            faceDetectorUiHelper?.resumeSelfieDetection(presenter.isAutoCaptureEnabled())
            injectionFrameGrabber?.onResume()
        }
    }

    override fun onDestroyView() {
        // Detaching the listener stops picture callbacks from reaching convertToBitmap after the
        // view binding is gone.
        binding.camera.removeCameraListener(cameraListener)
        super.onDestroyView()
    }


    /**
     * presenter.setView must precede presenter.onStart so that the presenter can call back into
     * this view during its start.
     */
    override fun setup() {
        changeToolbarContentColor(ThemeInstance.theme.mobileCameraButtonColor)
        setViews()
        presenter.setView(this)
        presenter.onStart()
        binding.blurredOverlay.overlayFrame = binding.viewOverlayFrame
        binding.blurredOverlay.cornerRadius = 165f
        setDesign()
    }

    override fun onBackPressed() {
        // The presenter decides whether back navigation is allowed; when it returns false, the
        // back press is swallowed.
        if (presenter.shouldNavigateBack()) {
            super.onBackPressed()
        }
    }

    override fun setTranslation() {
        binding.run {
            tvPageTitle.text = Localization.translation(TranslationKey.SELFIE_SHARED_HEADER)
        }
        binding.tvPageSubtitle.text = Localization.translation(TranslationKey.SELFIE_GUIDE_POSITIONFACEOVAL)

        binding.photoPreview.run {
            tvRetake.text = Localization.translation(TranslationKey.GLOBAL_SHARED_RETAKE)
            tvUsePhoto.text = Localization.translation(TranslationKey.GLOBAL_SHARED_USEPHOTO_MOBILE)
            tvPageTitle.text = Localization.translation(TranslationKey.SELFIE_DIALOG_CONFIRMSELFIE)
            tvPageSubtitle.text = Localization.translation(TranslationKey.SELFIE_RULE_CLEARIMAGEWITHINFRAME)
        }

    }

    /**
     * true shows the no-camera-access layout with localized, themed texts and a go-to-settings
     * button wired to the presenter; false hides the layout and drops the click listener so a
     * hidden button cannot fire.
     */
    override fun changeCameraPermissionLayoutVisibility(visibility: Boolean) {
        binding.cameraPermission.run {
            if (visibility) {
                root.show()
                changeToolbarContentColor(ThemeInstance.theme.primaryTextColor)
                tvPermision.text = Localization.translation(TranslationKey.ERRORS_SHARED_NOACCESSTOCAMERA)
                tvPermissionDescription.text =
                    Localization.translation(TranslationKey.GLOBAL_SHARED_ACCESSTOCAMERADESCRIPTION_MOBILE)
                tvGoToSettings.text = Localization.translation(TranslationKey.GLOBAL_SHARED_GOTOSETTINGS_MOBILE)

                tvPermision.setTextColor(parse(ThemeInstance.theme.primaryTextColor))
                tvPermissionDescription.setTextColor(parse(ThemeInstance.theme.secondaryTextColor))
                tvGoToSettings.setTextColor(parse(ThemeInstance.theme.primaryButtonTextColor))
                tvGoToSettings.setBackgroundDrawable(
                    makeButtonSelector(
                        createSolidButtonSelectorStateDrawable(
                            parse(ThemeInstance.theme.primaryButtonBackgroundColor),
                            resources
                        ),
                        createSolidButtonSelectorStateDrawable(
                            parse(ThemeInstance.theme.primaryButtonHoverBackgroundColor),
                            resources
                        )
                    )
                )

                root.setBackgroundColor(parse(ThemeInstance.theme.primaryBackgroundColor))
                tvGoToSettings.setOnClickListener { presenter.onClickToGoSettings() }
            } else {
                root.gone()
                tvGoToSettings.setOnClickListener(null)
            }
        }
    }

    /**
     * While the preview is shown, the capture button is INVISIBLE, so it keeps its layout space,
     * and detection and frame grabbing are paused so no new capture or injection frame happens
     * behind the preview. Hiding the preview reverses all of this and restores the camera toolbar
     * color.
     */
    override fun changePreviewVisibility(visibility: Boolean) {
        binding.run {
            photoPreview.root.visibility = if (visibility) View.VISIBLE else View.GONE

            if (visibility) {
                btnCapture.visibility = View.INVISIBLE
            } else {
                btnCapture.show()
            }

            val theme = ThemeInstance.theme

            changeToolbarContentColor(if (visibility) theme.primaryTextColor else theme.mobileCameraButtonColor)
        }
        if (visibility) {
            faceDetectorUiHelper?.pauseSelfieDetection()
            injectionFrameGrabber?.onPause()
        } else {
            faceDetectorUiHelper?.resumeSelfieDetection(presenter.isAutoCaptureEnabled())
            injectionFrameGrabber?.onResume()
        }
    }

    /**
     * Opens the system app-details settings screen for this package, built from a "package:" URI,
     * so the user can grant the camera permission manually.
     */
    override fun openAppSettings() {
        val intent = Intent()
        intent.action = ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", requireActivity().packageName, null)
        startActivity(intent)
    }

    /**
     * Snapshot capture; the result is delivered asynchronously to cameraListener.onPictureTaken
     * and then convertToBitmap.
     */
    override fun takePicture() {
        binding.camera.takePictureSnapshot()
    }

    /**
     * The isTakingVideo guard keeps a second recording from starting while one is in progress;
     * stopVideo uses the matching guard so it is a no-op when nothing is recording.
     */
    override fun takeVideo()  = with(binding.camera){
        if (!isTakingVideo) {
            takeVideoSnapshot(File(requireContext().filesDir, VIDEO_NAME))
        }
    }

    override fun stopVideo() = with(binding.camera){
        if (isTakingVideo) stopVideo()
    }

    override fun blink() {
        binding.blinkView.blink()
    }

    /**
     * Shows the captured image with its corners rounded by a radius of 20f before the user
     * confirms it or retakes.
     */
    override fun showPreviewPicture(image: Bitmap) = with(binding) {
        photoPreview.ivPreview.setImageBitmap(ImageRoundedCorners.getRoundedCornerBitmap(image, 20f, context))
    }

    override fun captureButtonAvailable() {
        binding.btnCapture.isEnabled = true
    }

    /**
     * After the permission is granted, the camera is configured and the permission fragment is
     * removed from the parent fragment manager.
     */
    override fun permissionGranted(permissionName: String) {
        initCamera()
        removePermissionFragment()
    }

    /**
     * The presenter decides how to react to the denial; the permission fragment is removed either
     * way.
     */
    override fun permissionDenied(messageDenied: String?, permissionName: String) {
        presenter.permissionDenied()
        removePermissionFragment()
    }


    /**
     * Applies theme colors to the camera screen and the photo preview. The oval overlay border
     * gets a three_dp stroke in successColor; the cast throws ClassCastException if border_oval
     * does not inflate to a GradientDrawable.
     */
    private fun setDesign() = with(binding) {
        photoPreview.root.layoutDirection = if (presenter.isRTL()) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        val drawable = (ResourcesCompat.getDrawable(resources, R.drawable.border_oval, null) as GradientDrawable)
            .apply {
                setStroke(
                    resources.getDimension(R.dimen.three_dp).toInt(),
                    parse(ThemeInstance.theme.successColor)
                )
            }
        viewOverlayFrame.setImageDrawable(drawable)
        tvPageTitle.setTextColor(parse(ThemeInstance.theme.mobileCameraButtonColor))
        tvPageSubtitle.setTextColor(parse(ThemeInstance.theme.mobileCameraButtonColor))

        // The capture and preview buttons share one pattern: a selector built from the normal and
        // hover background colors, plus a matching text color.
        btnCapture.text = Localization.translation(TranslationKey.GLOBAL_SHARED_MAKEPHOTO)
        btnCapture.setBackgroundDrawable(
            makeButtonSelector(
                createSolidButtonSelectorStateDrawable(
                    parse(ThemeInstance.theme.primaryButtonBackgroundColor),
                    resources
                ),
                createSolidButtonSelectorStateDrawable(
                    parse(ThemeInstance.theme.primaryButtonHoverBackgroundColor),
                    resources
                )
            )
        )
        btnCapture.setTextColor(parse(ThemeInstance.theme.primaryButtonTextColor))

        photoPreview.run {

            tvPageTitle.setTextColor(parse(ThemeInstance.theme.primaryTextColor))

            tvPageSubtitle.setTextColor(parse(ThemeInstance.theme.secondaryTextColor))
            tvUsePhoto.setBackgroundDrawable(
                makeButtonSelector(
                    createSolidButtonSelectorStateDrawable(
                        parse(ThemeInstance.theme.primaryButtonBackgroundColor),
                        resources
                    ),
                    createSolidButtonSelectorStateDrawable(
                        parse(ThemeInstance.theme.primaryButtonHoverBackgroundColor),
                        resources
                    )
                )
            )
            tvUsePhoto.setTextColor(parse(ThemeInstance.theme.primaryButtonTextColor))
            tvRetake.setBackgroundDrawable(
                makeButtonSelector(
                    createSolidButtonSelectorStateDrawable(
                        parse(ThemeInstance.theme.secondaryButtonBackgroundColor),
                        resources
                    ),
                    createSolidButtonSelectorStateDrawable(
                        parse(ThemeInstance.theme.secondaryButtonHoverBackgroundColor),
                        resources
                    )
                )
            )
            tvRetake.setTextColor(parse(ThemeInstance.theme.secondaryButtonTextColor))

            // Mirrors the preview container to the presenter's RTL setting, the same check already
            // applied to photoPreview.root above.
            if (presenter.isRTL()) {
                clPhotoPreview.layoutDirection = View.LAYOUT_DIRECTION_RTL
            } else {
                clPhotoPreview.layoutDirection = View.LAYOUT_DIRECTION_LTR
            }
            clPhotoPreview.background.setTint(parse(ThemeInstance.theme.primaryBackgroundColor))
        }
    }

    private fun setBackgroundColor(view: View?) {
        view?.setBackgroundColor(parse(ThemeInstance.theme.cameraOverlayBackgroundColor))
    }

    private fun setViews() {}


    /**
     * Starts the camera directly when CAMERA is already granted; otherwise it adds the permission
     * fragment and waits for its listener callback.
     */
    private fun checkPermissionBeforeStartCamera() {
        if (checkIsNeedToShowCameraPermission()) {
            startPermissionFragment(Manifest.permission.CAMERA)
        } else {
            initCamera()
        }
    }

    /**
     * Hides the permission layout, then configures the camera: tying it to viewLifecycleOwner lets
     * CameraView open and close with the view lifecycle. It uses the Camera2 engine, the front
     * lens with audio off, picture mode, a surface preview, tap-to-autofocus, fixed orientation
     * and HDR on. Listeners and the optional injection grabber are attached last, after the camera
     * is configured.
     */
    private fun initCamera() {
        binding.run {
            changeCameraPermissionLayoutVisibility(false)
            camera.setLifecycleOwner(viewLifecycleOwner)
            camera.addCameraListener(cameraListener)
            camera.audio = Audio.OFF
            camera.engine = Engine.CAMERA2
            camera.facing = Facing.FRONT
            camera.mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS)
            camera.mode = Mode.PICTURE
            camera.preview = Preview.SURFACE
            camera.setUseDeviceOrientation(false)
            camera.hdr = Hdr.ON
            setListeners()
            grabInjectionBlockFrames()
        }
    }

    /**
     * Only when the presenter enables the injection check: it creates the grabber, binds it to the
     * camera, and registers it as a frame processor whose grabbed frames are cached in the
     * presenter.
     */
    private fun grabInjectionBlockFrames() = with(binding) {
        if (presenter.isInjectionCheckEnabled()) {
            injectionFrameGrabber = InjectionFrameGrabber()
            injectionFrameGrabber?.init(camera)
            injectionFrameGrabber?.onFrameGrabbedAction = {
                presenter.cacheInjectionCheckFrame(it)
            }
            binding.camera.addFrameProcessor(injectionFrameGrabber)
        }
    }

    /**
     * A manual capture goes through the face detector helper rather than straight to the
     * presenter, and frame grabbing is paused at that moment so no further injection frames are
     * cached for this attempt.
     */
    private fun setListeners() {

        binding.run {
            btnCapture.setOnClickListener {
                faceDetectorUiHelper?.onCaptureClicked()
                injectionFrameGrabber?.onPause()
            }

            photoPreview.run {
                // Both preview actions re-enable the capture button before delegating, so the next
                // attempt can be triggered once the presenter leaves the preview.
                tvRetake.setOnClickListener {
                    binding.btnCapture.isEnabled = true
                    presenter.onRetakeClicked()
                }
                tvUsePhoto.setOnClickListener {
                    binding.btnCapture.isEnabled = true
                    presenter.onUsePhotoClicked()
                }
            }
        }
    }


    /**
     * Fills and shows the shared bottom sheet with a title, a list of rule lines and one button. A
     * new adapter is created on each call and built at its first use when it is assigned to the
     * list. The button slides the sheet out, hides it and the shadow overlay, asks the presenter
     * to retake, and resumes detection and frame grabbing.
     */
    private fun showSelfieError(
        title: String,
        items: List<String>,
        buttonText: String,
    ) {
        val noFaceDetectedAdapter by lazy {
            ItemsListAdapter<String> { parent: ViewGroup, _: Int ->
                val v = LayoutInflater.from(context).inflate(
                    R.layout.item_document_no_face_detected_view,
                    parent,
                    false
                )
                DocumentErrorNoFaceDetectedViewHolder(v)
            }
        }
        binding.fragmentSelfieNoFaceBottomSheet.apply {
            documentErrorDialogRootView.background.setTint(parse(ThemeInstance.theme.primaryBackgroundColor))
            root.run {
                show()
                startAnimation(slideUpAnimation)
                tvStatusDialogAccept.setOnClickListener {
                    startAnimation(slideDownAnimation)
                    hide()
                    binding.fragmentSelfieShadowOverlay.hide()

                    presenter.onRetakeClicked()
                    faceDetectorUiHelper?.resumeSelfieDetection(presenter.isAutoCaptureEnabled())
                    injectionFrameGrabber?.onResume()
                }
            }

            tvTitle.setTextColor(parse(ThemeInstance.theme.primaryTextColor))
            tvTitle.text = title
            photoDocumentErrorRequiredFieldsView.adapter = noFaceDetectedAdapter
            noFaceDetectedAdapter.setAdapterItems(items)
            tvStatusDialogAccept.setTextColor(parse(ThemeInstance.theme.primaryButtonTextColor))
            tvStatusDialogAccept.text = buttonText

            tvStatusDialogAccept.setBackgroundDrawable(
                makeButtonSelector(
                    createSolidButtonSelectorStateDrawable(
                        parse(ThemeInstance.theme.primaryButtonBackgroundColor),
                        resources
                    ),
                    createSolidButtonSelectorStateDrawable(
                        parse(ThemeInstance.theme.primaryButtonHoverBackgroundColor),
                        resources

                    )
                )
            )

        }
    }


    /**
     * Detection is paused and the shadow overlay shown before the model is matched. NoFaceDetected
     * lists four rules, including looking straight; SelfieRetry and SelfieStartingInfo list three
     * rules and differ only in the title and button text. Any other ErrorUiModel leaves the
     * overlay shown and detection paused without opening a sheet.
     */
    override fun showBottomSheetError(dialogError: ErrorUiModel) {
        faceDetectorUiHelper?.pauseSelfieDetection()
        binding.fragmentSelfieShadowOverlay.show()
        when (dialogError) {
            is SelfieErrorUiModel.NoFaceDetected -> {
                showSelfieError(Localization.translation(TranslationKey.SELFIE_INTERACTIVE_NOFACE),
                    listOf(
                    Localization.translation(TranslationKey.LIVENESS_RULES_FACEINSIDEFRAME),
                    Localization.translation(TranslationKey.SELFIE_RULES_BEALONE),
                    Localization.translation(TranslationKey.SELFIE_RULES_GOODLIGHTNING),
                    Localization.translation(TranslationKey.SELFIE_RULES_LOOKSTRAIGHT)
                ),
                    Localization.translation(TranslationKey.SELFIE_INTERACTIVE_FAILEDSELFIE))
            }

            is SelfieErrorUiModel.SelfieRetry -> {
                showSelfieError(Localization.translation(TranslationKey.SELFIE_INTERACTIVE_FAILEDSELFIE),
                    listOf(
                    Localization.translation(TranslationKey.LIVENESS_RULES_FACEINSIDEFRAME),
                    Localization.translation(TranslationKey.SELFIE_RULES_BEALONE),
                    Localization.translation(TranslationKey.SELFIE_RULES_GOODLIGHTNING)
                ),
                    Localization.translation(TranslationKey.GLOBAL_SHARED_TRYAGAIN))
            }
            is SelfieErrorUiModel.SelfieStartingInfo -> {
                showSelfieError(Localization.translation(TranslationKey.LIVENESS_RULES_ASKEDPERFORMACTIONS),
                    listOf(
                    Localization.translation(TranslationKey.LIVENESS_RULES_FACEINSIDEFRAME),
                    Localization.translation(TranslationKey.SELFIE_RULES_BEALONE),
                    Localization.translation(TranslationKey.SELFIE_RULES_GOODLIGHTNING)
                ),
                    Localization.translation(TranslationKey.GLOBAL_SHARED_OKGOTIT))
            }
            else -> { }
        }
    }

    /**
     * Returns true when CAMERA is not yet granted, meaning the permission fragment must be shown
     * first.
     */
    private fun checkIsNeedToShowCameraPermission(): Boolean =
        ActivityCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) != PackageManager.PERMISSION_GRANTED

    /**
     * Adds a PermissionRequestFragment into the fragment_permission container under its TAG, so
     * that removePermissionFragment can later find it by that tag. The permission name and the
     * attempt limit of 4 are passed as arguments under the keys that fragment reads.
     */
    private fun startPermissionFragment(permission: String) {
        val permissionRequestFragment = PermissionRequestFragment()
        permissionRequestFragment.permissionListener = this
        val args = Bundle().apply {
            putString("PERMISSION NAME", permission)
            putInt("ATTEMPT_COUNT_MAX", 4)
        }
        permissionRequestFragment.arguments = args
        parentFragmentManager
            .beginTransaction()
            .add(
                R.id.fragment_permission,
                permissionRequestFragment,
                PermissionRequestFragment.TAG
            )
            .commit()
    }

    /**
     * Converts the snapshot asynchronously. A null frame shows a toast but does not stop the flow:
     * resizeBitmapByFrame returns null for it, so the presenter receives null. A resize that
     * throws is logged, and null is passed as well. The logged time covers conversion, cropping
     * and the presenter call.
     */
    private fun convertToBitmap(result: PictureResult) {
       val startTime = System.currentTimeMillis()

        result.toBitmap { frame ->
            if (frame == null) showToast("bitmap == null")

            var bitmap: Bitmap? = null
            try {
                bitmap = resizeBitmapByFrame(frame)
            } catch (e: Exception) {
                Log.d(TAG, e.toString())
            }

            presenter.onPictureTaken(bitmap, requireContext())

            val conversionTime = System.currentTimeMillis() - startTime
            Log.d("NV21", "Conversion to Bitmap: ${conversionTime}ms")

        }

    }

    /**
     * Crops the frame relative to the on-screen oval overlay and the camera view, passing 1.4f as
     * faceExpansionParamsAdapt; a null frame yields null without calling the extension.
     */
    private fun resizeBitmapByFrame(frame: Bitmap?): Bitmap? = binding.run {
        frame?.resizeBitmapByFrame(
            frameOverlay = viewOverlayFrame,
            camera = binding.camera,
            faceExpansionParamsAdapt = 1.4f
        )
    }

    /**
     * Removes the permission fragment if it is found by tag. An IllegalStateException from the
     * commit is logged instead of propagating. The result is either the commit's return value or
     * that of Log.e, and the callers here ignore it.
     */
    private fun removePermissionFragment(): Int? {
        val permissionRequestFragment =
            parentFragmentManager.findFragmentByTag(PermissionRequestFragment.TAG)
        return permissionRequestFragment?.let {
            try {
                parentFragmentManager
                    .beginTransaction()
                    .remove(it)
                    .commit()
            } catch (exception: IllegalStateException) {
                Log.e(TAG, exception.toString())
            }
        }
    }

    /**
     * Global error dismissal is forwarded to the presenter unchanged.
     */
    override fun onGlobalErrorDismissed() {
        presenter.onGlobalErrorDismissed()
    }
}

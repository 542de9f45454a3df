/*
 * Runs the liveness-check screen: it makes sure the camera permission is held, configures a
 * front-facing camera view, and streams throttled, re-encoded camera frames to the presenter. The
 * presenter drives the screen back through the View callbacks, and almost all of them funnel into
 * updateLivenessCommand, which repaints the shared task card on the UI thread. Control starts in
 * onStart with the permission check. That check either adds a PermissionRequestFragment, whose
 * listener callbacks resume the flow, or goes straight to initCamera, which ends by asking the
 * presenter to start recognition. Frames only start flowing once showLivenessInfoDialog attaches
 * the frame processor.
 */
package com.sdk.getidlib.ui.features.liveness

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator

import androidx.core.app.ActivityCompat
import androidx.core.content.res.ResourcesCompat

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
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.databinding.FragmentLivenessBinding
import com.sdk.getidlib.helpers.BitmapUtil
import com.sdk.getidlib.helpers.visible
import com.sdk.getidlib.presentation.features.liveness.LivenessContract
import com.sdk.getidlib.ui.global.BaseFragment
import com.sdk.getidlib.ui.listener.OnGlobalErrorDismissListener
import com.sdk.getidlib.utils.ColorUtils
import com.sdk.getidlib.utils.createSolidButtonSelectorStateDrawable
import com.sdk.getidlib.utils.makeButtonSelector

import java.io.ByteArrayOutputStream

internal open class LivenessFragmentMain : BaseFragment<FragmentLivenessBinding, LivenessContract.Presenter>(),
    LivenessContract.View, PermissionRequestFragment.Listener, OnGlobalErrorDismissListener {

    companion object {
        val TAG: String = LivenessFragmentMain::class.java.simpleName

        /**
         * Number of discrete steps the loading animation's stepped interpolator snaps to in one
         * cycle.
         */
        private const val ANIM_FRAME_COUNT = 20
    }

    /**
     * Resolved on first use from the SDK's dependency container; the !! throws if the container
     * has not been set up before the fragment touches the presenter.
     */
    override val presenter: LivenessContract.Presenter by lazy { GetIDSDK.di!!.presentation.livenessCheck() }
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLivenessBinding = FragmentLivenessBinding::inflate

    override fun onStart() {
        super.onStart()
        // Runs on every start of the fragment, so returning from the settings screen re-checks the
        // permission and re-initialises the camera when it is now granted.
        checkPermissionBeforeStartCamera()
    }

    override fun setup() {
        changeToolbarContentColor(ThemeInstance.theme.mobileCameraButtonColor)
        // The view must be attached before presenter.onStart so that any callback the presenter
        // fires during start has a view to act on.
        presenter.setView(this)
        presenter.onStart()
        setDesign()
    }

    override fun changeCameraPermissionLayoutVisibility(visibility: Boolean) {
        binding.cameraPermission.apply {
            // Showing the layout themes every text and the button from the current theme on each
            // call; hiding it also detaches the click listener.
            if (visibility) {
                root.show()
                changeToolbarContentColor(ThemeInstance.theme.primaryTextColor)
                tvPermision.text = Localization.translation(TranslationKey.ERRORS_SHARED_NOACCESSTOCAMERA)
                tvPermissionDescription.text = Localization.translation(TranslationKey.GLOBAL_SHARED_ACCESSTOCAMERADESCRIPTION_MOBILE)
                tvGoToSettings.text = Localization.translation(TranslationKey.GLOBAL_SHARED_GOTOSETTINGS_MOBILE)

                tvPermision.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryTextColor))
                tvPermissionDescription.setTextColor(ColorUtils.parse(ThemeInstance.theme.secondaryTextColor))
                tvGoToSettings.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryButtonTextColor))
                tvGoToSettings.setBackgroundDrawable(makeButtonSelector(
                    createSolidButtonSelectorStateDrawable(ColorUtils.parse(ThemeInstance.theme.primaryButtonBackgroundColor), resources),
                    createSolidButtonSelectorStateDrawable(ColorUtils.parse(ThemeInstance.theme.primaryButtonHoverBackgroundColor), resources)
                ))
                root.setBackgroundColor(ColorUtils.parse(ThemeInstance.theme.primaryBackgroundColor))

                tvGoToSettings.setOnClickListener { presenter.onClickToGoSettings() }
            } else {
                root.gone()
                // Clearing the listener keeps a hidden button from still forwarding clicks to the
                // presenter.
                tvGoToSettings.setOnClickListener(null)
            }
        }
    }

    override fun openAppSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // A "package" URI pointing at this app makes the settings intent open this app's own
        // details page rather than a general list.
        val uri = Uri.fromParts("package", requireActivity().packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    override fun showLivenessInfoDialog() {
        with(binding) {
            // The presenter is notified before the frame processor is attached. Each call
            // registers a further processor with its own throttle state.
            presenter.onClickStatusInfoDialog()
            var lastFrameTime = 0L
            // Frame processors can run on several executor threads (initCamera sets four), so
            // reading and updating lastFrameTime is guarded by this lock. That way only one of two
            // near-simultaneous frames passes the gate.
            val frameTimeLock = Any()
            camera.addFrameProcessor { frame ->
                // Process at most one frame every 75 ms
                val currentTime = frame.time
                synchronized(frameTimeLock) {
                    // Example: if the last accepted frame had time 1000, a frame at 1060 is
                    // dropped and one at 1075 is accepted and becomes the new reference.
                    if(currentTime - lastFrameTime < 75) return@addFrameProcessor
                    lastFrameTime = currentTime
                }

                val size = frame.size
                val data: ByteArray = frame.getData()
                // Treats the raw buffer as NV21 and round-trips it through JPEG at quality 100,
                // because BitmapFactory cannot decode YUV data directly.
                val yuvImage = YuvImage(data, ImageFormat.NV21, size.width, size.height, null)
                val os = ByteArrayOutputStream()
                yuvImage.compressToJpeg(Rect(0, 0, size.width, size.height), 100, os)
                val jpegByteArray: ByteArray = os.toByteArray()
                // decodeByteArray yields null if the JPEG cannot be decoded; the !! on the next
                // lines then throws inside the frame processor.
                var bitmap = BitmapFactory.decodeByteArray(jpegByteArray, 0, jpegByteArray.size)
                bitmap = BitmapUtil.run { bitmap!!.scale() }
                // The frame is scaled, rotated by 270 degrees and then mirrored, in that order,
                // before being handed on. The rotation is fixed because initCamera turns off
                // device-orientation tracking.
                bitmap = BitmapUtil.run { bitmap!!.rotate(270f) }
                bitmap = BitmapUtil.run { bitmap!!.mirrorImage() }
                val outStream = ByteArrayOutputStream()
                // Re-encodes at quality 75, so the presenter receives smaller JPEG bytes than the
                // quality-100 intermediate.
                bitmap.compress(Bitmap.CompressFormat.JPEG,75, outStream)
                presenter.sendFrame(outStream.toByteArray())
            }
            showLivenessLoading(Localization.translation(TranslationKey.LIVENESS_ESTABLISHING_CONNECTION))
        }
    }

    override fun showLivenessCheckStatusOk() = Unit

    override fun showLivenessCheckStatusError(text: String) = Unit

    override fun showLivenessWarning(text: String) {
        // Posted to the UI thread because the presenter may report warnings from a background
        // thread.
        requireActivity().runOnUiThread {
            updateLivenessCommand(
                textResId = text,
                taskImageId = R.drawable.ic_warning_icon,
                textColor = ColorUtils.parse(ThemeInstance.theme.cameraOverlayTextColor)
            )
            with(binding) {
                btnRetry.text = Localization.translation(TranslationKey.GLOBAL_SHARED_TRYAGAIN)
                btnRetry.visible()
                btnRetry.setBackgroundDrawable(makeButtonSelector(
                    createSolidButtonSelectorStateDrawable(ColorUtils.parse(ThemeInstance.theme.primaryButtonBackgroundColor), resources),
                    createSolidButtonSelectorStateDrawable(ColorUtils.parse(ThemeInstance.theme.primaryButtonHoverBackgroundColor), resources)
                ))
                btnRetry.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryButtonTextColor))
                // Retry first swaps the card back to the connecting/loading state, then lets the
                // presenter restart, then hides the button so it cannot be pressed twice for the
                // same warning.
                btnRetry.setOnClickListener {
                    showLivenessLoading(Localization.translation(TranslationKey.LIVENESS_ESTABLISHING_CONNECTION))
                    presenter.onClickStatusWarningDialog()
                    btnRetry.gone()
                }
            }
            // Reapplies the overlay border and tint after the card changes.
            setBlurredOverlay()
        }
    }

    override fun showLivenessWarningOtherAction(detected: String, task: String) {
        // Example: task "smile" and detected "turnLeft" produce the expected-task label followed
        // by the smile text, a line break, then the detected-task label followed by the turn-left
        // text.
        val message =
            Localization.translation(TranslationKey.LIVENESS_SESSION_EXPECTEDTASK) + " ${getCorrectError(task)}" + "\n" +
                    Localization.translation(TranslationKey.LIVENESS_SESSION_DETECTEDTASK) + " ${getCorrectError(detected)}"
        showLivenessWarning(message)
    }

    /**
     * Maps a task key from the presenter to its localized label. Any key not listed, including an
     * empty string, is returned unchanged so the message still shows something.
     */
    private fun getCorrectError(task: String): String {
        val messageStr =
            when (task) {
                "closeEyes" -> Localization.translation(TranslationKey.LIVENESS_COMMAND_CLOSEEYES)
                "smile" -> Localization.translation(TranslationKey.LIVENESS_COMMAND_SMILE)
                "turnRight" -> Localization.translation(TranslationKey.LIVENESS_COMMAND_TURNRIGHT)
                "turnLeft" -> Localization.translation(TranslationKey.LIVENESS_COMMAND_TURNLEFT)
                "tiltLeft" -> Localization.translation(TranslationKey.LIVENESS_ACTIONS_TILTLEFTACTIONNAME)
                "tiltRight" -> Localization.translation(TranslationKey.LIVENESS_ACTIONS_TILTRIGHTACTIONNAME)
                "closeAnyEye" -> Localization.translation(TranslationKey.LIVENESS_ACTIONS_CLOSEANYEYEACTIONNAME)
                "leanForward" -> Localization.translation(TranslationKey.LIVENESS_ACTIONS_LEANFORWARDACTIONNAME)
                "leanBack" -> Localization.translation(TranslationKey.LIVENESS_ACTIONS_LEANBACKACTIONNAME)
                else -> task
            }

        return messageStr
    }

    override fun showLivenessCommandGood() {
        requireActivity().runOnUiThread {
            updateLivenessCommand(
                textResId = Localization.translation(TranslationKey.LIVENESS_SESSION_TASKCOMPLETE),
                taskImageId = R.drawable.sdk_liveness_command_success,
                imageTintColor = ColorUtils.parse(ThemeInstance.theme.successColor),
                textColor = ColorUtils.parse(ThemeInstance.theme.cameraOverlayTextColor)
            )
            // Haptic confirmation of a completed task: a 150 ms one-shot vibration. The -1
            // amplitude is VibrationEffect's default-amplitude constant on API 26 and up, and the
            // pre-26 branch uses the deprecated duration-only call.
            val vib = (requireContext().getSystemService(Context.VIBRATOR_SERVICE)) as Vibrator
            if (Build.VERSION.SDK_INT >= 26) {
                vib.vibrate(VibrationEffect.createOneShot(150, -1))
            } else {
                @Suppress("DEPRECATION") vib.vibrate(150)
            }
        }
    }

    override fun setTranslation() {
        with(binding) {
            tvPageTitle.text = Localization.translation(TranslationKey.LIVENESS_SHARED_HEADER)
            tvPageSubtitle.text = Localization.translation(TranslationKey.LIVENESS_RULES_KEEPFACEINFRAME)
            // The task card starts out with the connecting text until the presenter sends a first
            // command.
            livenessTask.tvTask.text = Localization.translation(TranslationKey.LIVENESS_ESTABLISHING_CONNECTION)
        }
    }

    /**
     * The four command methods below and this one call updateLivenessCommand directly; that helper
     * posts itself to the UI thread, so they can be called from any thread.
     */
    override fun showLivenessCommandSmile() {
        updateLivenessCommand(
            textResId = Localization.translation(TranslationKey.LIVENESS_COMMAND_SMILE),
            taskImageId = R.drawable.ic_smile,
            textColor = ColorUtils.parse(ThemeInstance.theme.cameraOverlayTextColor),
            imageTintColor = ColorUtils.parse(ThemeInstance.theme.cameraOverlayTextColor)
        )
    }

    override fun showLivenessCommandCloseEyes() {
        updateLivenessCommand(
            textResId = Localization.translation(TranslationKey.LIVENESS_COMMAND_CLOSEEYES),
            taskImageId = R.drawable.ic_close_eye,
            textColor = ColorUtils.parse(ThemeInstance.theme.cameraOverlayTextColor),
            imageTintColor = ColorUtils.parse(ThemeInstance.theme.cameraOverlayTextColor)
        )
    }

    override fun showLivenessCommandTurnRight() {
        updateLivenessCommand(
            textResId = Localization.translation(TranslationKey.LIVENESS_COMMAND_TURNRIGHT),
            taskImageId = R.drawable.ic_turn_right,
            textColor = ColorUtils.parse(ThemeInstance.theme.cameraOverlayTextColor),
            imageTintColor = ColorUtils.parse(ThemeInstance.theme.cameraOverlayTextColor)
        )
    }

    override fun showLivenessCommandTurnLeft() {
        updateLivenessCommand(
            textResId = Localization.translation(TranslationKey.LIVENESS_COMMAND_TURNLEFT),
            taskImageId = R.drawable.ic_turn_left,
            textColor = ColorUtils.parse(ThemeInstance.theme.cameraOverlayTextColor),
            imageTintColor = ColorUtils.parse(ThemeInstance.theme.cameraOverlayTextColor)
        )
    }

    override fun showLivenessCommandCloseAnyEyes() {
        updateLivenessCommand(
            textResId = Localization.translation(TranslationKey.LIVENESS_ACTIONS_CLOSEANYEYECOMMAND),
            taskImageId = R.drawable.ic_liveness_close_left_eye,
            textColor = ColorUtils.parse(ThemeInstance.theme.cameraOverlayTextColor),
            imageTintColor = ColorUtils.parse(ThemeInstance.theme.cameraOverlayTextColor)
        )
    }

    override fun hideLivenessCommandDialog() {
        requireActivity().runOnUiThread {
            binding.livenessTask.root.hide()
        }
    }
    override fun hideLivenessWarning() = Unit

    /**
     * Called by PermissionRequestFragment once the camera permission is held; the camera is
     * started before the request fragment is removed.
     */
    override fun permissionGranted(permissionName: String) {
        initCamera()
        removePermissionFragment()
    }

    override fun permissionDenied(messageDenied: String?, permissionName: String) {
        // On denial the presenter decides what to show, for example the permission layout; the
        // request fragment is removed either way.
        presenter.permissionDenied()
        removePermissionFragment()
    }

    override fun showLivenessLoading(text: String) {
        updateLivenessCommand(
            textResId = text,
            textColor = ColorUtils.parse(ThemeInstance.theme.cameraOverlayTextColor),
            taskImageId = R.drawable.ic_loading,
            imageTintColor = ColorUtils.parse(ThemeInstance.theme.accentColor)
        )
        // The card update is posted to the UI thread first, and the animation start is posted
        // after it. When called on the UI thread both run immediately in this order. If the
        // fragment is detached, activity is null and the animation is not started.
        binding.livenessTask.apply {
            activity?.runOnUiThread { ivTask.startAnimation(getLoadAnimation()) }
        }
    }

    // region private функции
    private fun checkPermissionBeforeStartCamera() {
        // When the permission is missing, camera setup is deferred until the permission fragment
        // reports back through permissionGranted.
        if (checkIsNeedToShowCameraPermission()) {
            startPermissionFragment(Manifest.permission.CAMERA)
            return
        }
        initCamera()
    }

    private fun setDesign(){
        binding.apply {
            tvPageTitle.setTextColor(ColorUtils.parse(ThemeInstance.theme.mobileCameraButtonColor))
            tvPageSubtitle.setTextColor(ColorUtils.parse(ThemeInstance.theme.mobileCameraButtonColor))
            setBlurredOverlay()
        }
    }

    /**
     * Loads the rounded border drawable, strokes it with the theme's success colour, and hands the
     * frame view to the blurred overlay so the overlay's cut-out lines up with it. The cast throws
     * if the resource is not a GradientDrawable.
     */
    private fun setBlurredOverlay() {
        val borderDrawable = ResourcesCompat.getDrawable(
            resources,
            R.drawable.border_rectangle_liveness,
            null
        ) as GradientDrawable

        borderDrawable.setStroke(
            resources.getDimension(R.dimen.three_dp).toInt(),
            ColorUtils.parse(ThemeInstance.theme.successColor)
        )

        binding.apply {
            viewOverlayFrame.setImageDrawable(borderDrawable)
            blurredOverlay.overlayFrame = viewOverlayFrame
            // Corner radius of the overlay's cut-out.
            blurredOverlay.cornerRadius = 31f
            blurredOverlay.background?.setTint(ColorUtils.parse(ThemeInstance.theme.mobileCameraBackgroundColor))
        }
    }

    private fun updateLivenessCommand(
        textResId: String,
        taskImageId: Int,
        imageTintColor: Int? = null,
        textColor: Int
    ) {
        // Every card update is marshalled onto the UI thread here, so callers may come from camera
        // or network threads.
        requireActivity().runOnUiThread {
            with(binding.livenessTask) {
                livenessTaskDialogConstraint.background.setTint(ColorUtils.parse(ThemeInstance.theme.cameraOverlayBackgroundColor))

                // The loading animation keeps running for the success and connecting texts
                if (textResId !== Localization.translation(TranslationKey.LIVENESS_SESSION_SUCCESS)
                    && textResId !== Localization.translation(TranslationKey.LIVENESS_ESTABLISHING_CONNECTION)
                ) {
                    clearLoadingAnimation()
                }
                ivTask.setImageResource(taskImageId)
                // Only tints when a colour is given; the warning state passes none, so its icon
                // keeps its own colours.
                imageTintColor?.let { ivTask.drawable?.setTint(it) }
                tvTask.text = textResId
                tvTask.setTextColor(textColor)
                // Shows the card again in case hideLivenessCommandDialog hid it earlier.
                root.show()
            }
        }
    }

    private fun initCamera() {
        // Hides the permission-denied layout, since reaching here means the camera permission is
        // available.
        changeCameraPermissionLayoutVisibility(false)
        with(binding.camera) {
            // Binding to the view lifecycle lets the camera view open and close with the
            // fragment's view instead of being managed by hand.
            setLifecycleOwner(viewLifecycleOwner)
            // Four executor threads and a pool of five frames set how many frames can be processed
            // at once and how many frame buffers are kept.
            setFrameProcessingExecutors(4)
            setFrameProcessingPoolSize(5)
            audio = Audio.OFF
            engine = Engine.CAMERA1
            facing = Facing.FRONT
            // Device orientation is not tracked, which is why the frame processor applies a fixed
            // rotation.
            setUseDeviceOrientation(false)
            mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS)
            mode = Mode.PICTURE
            preview = Preview.GL_SURFACE
            hdr = Hdr.ON
        }

        // Recognition is requested only after the camera is configured.
        presenter.startRecognize()
    }

    private fun checkIsNeedToShowCameraPermission(): Boolean {
        // True when the camera permission is not granted, meaning the request flow must run first.
        return ActivityCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) != PackageManager.PERMISSION_GRANTED
    }

    private fun startPermissionFragment(permissionName: String) {
        val permissionFragment = PermissionRequestFragment()
        permissionFragment.permissionListener = this
        val bundle = Bundle()
        // The request fragment reads the permission name and a maximum of 4 request attempts from
        // these arguments.
        bundle.putString("PERMISSION NAME", permissionName)
        bundle.putInt("ATTEMPT_COUNT_MAX", 4)
        permissionFragment.arguments = bundle
        val fragmentManager = parentFragmentManager
        fragmentManager.beginTransaction()
            .add(R.id.fragment_permission, permissionFragment, PermissionRequestFragment.TAG).commit()
    }

    private fun removePermissionFragment(): Int? {
        var result: Int? = null
        val isFragment = parentFragmentManager.findFragmentByTag(PermissionRequestFragment.TAG)
        if (isFragment != null) {
            // Removal is skipped when no fragment with the tag exists. A commit that throws
            // IllegalStateException, as FragmentManager does once state has been saved, is logged
            // instead of crashing.
            result = try {
                parentFragmentManager.beginTransaction().remove(isFragment).commit()
            } catch (e: IllegalStateException) {
                Log.e(TAG, e.toString())
            }
        }
        return result
    }

    private fun getLoadAnimation(): Animation {
        val anim = AnimationUtils.loadAnimation(context, R.anim.progress_anim)
        anim.duration = 1000
        // Stepped interpolator: progress is floored to multiples of 1/20, so each 1000 ms cycle
        // moves in 20 jumps of 50 ms. For example, input 0.37 gives floor(7.4) / 20 = 0.35.
        anim.interpolator = Interpolator { input: Float ->
            Math.floor((input * ANIM_FRAME_COUNT).toDouble()).toFloat() / ANIM_FRAME_COUNT
        }
        return anim
    }

    private fun clearLoadingAnimation() {
        // Stops the spinning loading icon so a static command icon is not left rotating.
        binding.livenessTask.ivTask.clearAnimation()
    }

    override fun onGlobalErrorDismissed() {
        // After a global error dialog closes, the toolbar goes back to camera colours and the
        // presenter is notified the same way as when the info dialog is opened.
        changeToolbarContentColor(ThemeInstance.theme.mobileCameraButtonColor)
        presenter.onClickStatusInfoDialog()
    }

}

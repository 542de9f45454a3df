/*
 * Drives the document-photo capture screen: a camera preview with an overlay frame, a capture
 * button, an optional gallery upload, a preview with retake and use-photo buttons, and themed
 * error bottom sheets. The lifecycle sets things up in order: onStart checks the camera permission
 * and then configures the camera, and onResume builds the document-detection helper and sets
 * detection and frame grabbing to match the preview state. A photo comes either from a camera
 * snapshot, which is turned into a bitmap and cropped to the frame, or from the system photo
 * picker loaded through Glide, and both go to the presenter. The presenter calls back into the
 * view methods to show the preview, errors, titles and permission prompts. Detection and injection
 * frame grabbing are paused whenever the preview is visible and resumed when it is hidden.
 */
package com.sdk.getidlib.ui.features.photo_document

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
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
import com.sdk.getidlib.app.utils.setVisibility
import com.sdk.getidlib.app.utils.show
import com.sdk.getidlib.databinding.FragmentPhotoDocumentMainBinding
import com.sdk.getidlib.helpers.BitmapUtil
import com.sdk.getidlib.helpers.InjectionFrameGrabber
import com.sdk.getidlib.helpers.visible
import com.sdk.getidlib.presentation.features.photo_document.PhotoDocumentContract
import com.sdk.getidlib.ui.features.ErrorUiModel
import com.sdk.getidlib.ui.features.photo_document.docdetection.DocumentDetectorUiHelper
import com.sdk.getidlib.ui.features.photo_document.model.PhotoDocumentErrorUiModel
import com.sdk.getidlib.ui.global.BaseFragment
import com.sdk.getidlib.ui.listener.OnGlobalErrorDismissListener
import com.sdk.getidlib.ui.view.customViews.BlurredOverlayLayout
import com.sdk.getidlib.ui.view.widgets.ItemsListAdapter
import com.sdk.getidlib.utils.ColorUtils
import com.sdk.getidlib.utils.ImageRoundedCorners
import com.sdk.getidlib.utils.createSolidButtonSelectorStateDrawable
import com.sdk.getidlib.utils.makeButtonSelector
import com.sdk.getidlib.utils.resizeBitmapByFrame

/**
 * Abstract base fragment that implements the presenter's view contract for this screen and
 * receives the results of permission requests and the dismissal of global errors; the concrete
 * presenter and binding come from BaseFragment.
 */
abstract class PhotoDocumentFragmentMain :
    BaseFragment<FragmentPhotoDocumentMainBinding, PhotoDocumentContract.Presenter>(),
    PhotoDocumentContract.View,
    PermissionRequestFragment.Listener, OnGlobalErrorDismissListener {

    companion object {
        /**
         * Tag for Log calls made from this class.
         */
        val TAG: String = PhotoDocumentFragmentMain::class.java.simpleName
    }

    /**
     * A new instance is created in every onResume, so any method that uses it
     * (changePreviewVisibility, the capture button click, onPause) must run only after onResume
     * has run at least once.
     */
    private lateinit var documentDetectorUiHelper: DocumentDetectorUiHelper
    /**
     * Set only when the presenter reports that the injection check is enabled, so every use goes
     * through a safe call and does nothing when the check is off.
     */
    private var injectionFrameGrabber: InjectionFrameGrabber? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPhotoDocumentMainBinding = FragmentPhotoDocumentMainBinding::inflate

    /**
     * Both animations are loaded in onStart and used by every error bottom sheet, so
     * showBottomSheetError must only run after onStart.
     */
    private lateinit var slideUpAnimation: Animation
    private lateinit var slideDownAnimation: Animation

    /**
     * The single listener registered on the camera; a finished snapshot from takePicture arrives
     * here and continues into convertToBitmap.
     */
    private val cameraListener = object : CameraListener() {
        override fun onPictureTaken(result: PictureResult) {
            convertToBitmap(result)
        }
    }

    /**
     * Picks the aspect ratio that configureRectangle applies to the overlay frame; it starts as
     * true, which gives the 11:7 frame.
     */
    private var isFrameInLandscape = true

    /**
     * Runs on each start, so it also handles coming back from the settings screen after the user
     * has granted the camera permission there.
     */
    override fun onStart() {
        super.onStart()
        // Either opens the permission request or configures the camera right away; initCamera
        // removes old listeners and frame processors first, so repeating this on each start does
        // not stack them.
        checkPermissionBeforeStartCamera()
        configureRectangle()
        // Looked up through the root view instead of the binding, so a layout without this view
        // leaves the call with no effect.
        view?.findViewById<BlurredOverlayLayout>(R.id.blurredOverlay)?.apply {
            overlayFrame = binding.viewOverlayFrame  // Рамка, которую нужно оставить прозрачной
            cornerRadius = 16f  // Радиус углов прозрачной области
            background?.setTint(ColorUtils.parse(ThemeInstance.theme.mobileCameraBackgroundColor))
        }
        // Reloaded on every start, so each start replaces the instances that the error sheets use.
        slideUpAnimation = AnimationUtils.loadAnimation(context, R.anim.sdk_slide_up)
        slideDownAnimation = AnimationUtils.loadAnimation(context, R.anim.sdk_slide_down)
    }

    override fun onResume() {
        super.onResume()
        // Replaces any helper from an earlier resume; capture requests from the helper go to
        // presenter::onCaptureClicked, and auto-capture follows the presenter's setting.
        documentDetectorUiHelper = DocumentDetectorUiHelper().apply {
            setUp(binding.docDetectionMessageView, requireActivity(), binding.btnTakePhoto, binding.camera, binding.viewOverlayFrame, onCaptureAction = presenter::onCaptureClicked, autoCaptureOn = presenter.isAutoCaptureEnabled())
            onResume()
        }
        // Coming back while the preview is shown must not restart detection or frame grabbing
        // behind it, so their state follows the preview state.
        if (presenter.isPreviewShowed()) {
            documentDetectorUiHelper.pauseDocumentDetection()
            injectionFrameGrabber?.onPause()
        } else {
            documentDetectorUiHelper.resumeDocumentDetection()
            injectionFrameGrabber?.onResume()
        }
    }

    override fun onPause() {
        // The frame grabber is paused before the helper, and both before super.onPause, so neither
        // keeps working once the fragment is no longer in the foreground.
        injectionFrameGrabber?.onPause()
        documentDetectorUiHelper.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // Detaches the listener added in initCamera before the view hierarchy is torn down.
        binding.camera.removeCameraListener(cameraListener)
        super.onDestroyView()
    }

    /**
     * The presenter gets this view before its onStart runs, so view callbacks made during
     * presenter start-up already have a target; the theme colours are applied afterwards.
     */
    override fun setup() {
        changeToolbarContentColor(ThemeInstance.theme.mobileCameraButtonColor)
        presenter.setView(this@PhotoDocumentFragmentMain)
        presenter.onStart()
        setDesign()
    }

    override fun onBackPressed() {
        // The presenter decides whether back leaves the screen; when it returns false the press is
        // consumed and nothing else happens here.
        if (presenter.shouldNavigateBack()) {
            super.onBackPressed()
        }
    }

    override fun setTranslation() {
        binding.tvPageSubtitle.text = Localization.translation(TranslationKey.DOCUMENT_GUIDE_POSITIONDOCUMENTRECTANGLE)
        binding.photoPreview.tvRetake.text = Localization.translation(TranslationKey.GLOBAL_SHARED_RETAKE)
        binding.photoPreview.tvUsePhoto.text = Localization.translation(TranslationKey.GLOBAL_SHARED_USEPHOTO_MOBILE)
        binding.photoPreview.tvPageTitle.text = Localization.translation(TranslationKey.DOCUMENT_SHARED_PREVIEWHEADER)
        binding.photoPreview.tvPageSubtitle.text = Localization.translation(TranslationKey.DOCUMENT_PREVIEW_QUALITYQUESTION)
        binding.btnTakePhoto.text = Localization.translation(TranslationKey.GLOBAL_SHARED_MAKEPHOTO)
    }

    /**
     * Shows or hides the permission panel. When it is shown, the panel is themed, filled with the
     * given texts and given a settings button that goes through the presenter; when it is hidden,
     * the listener is cleared so a hidden button cannot trigger navigation.
     */
    override fun changePermissionLayoutVisibility(visibility: Boolean, permission: String, permissionDescription: String) {
        val cameraPermission = binding.cameraPermission
        if (visibility) {
            cameraPermission.root.show()
            // The panel uses the primary background, so the toolbar switches to the primary text
            // colour to stay readable on it.
            changeToolbarContentColor(ThemeInstance.theme.primaryTextColor)
            cameraPermission.root.setBackgroundColor(ColorUtils.parse(ThemeInstance.theme.primaryBackgroundColor))
            cameraPermission.tvPermision.text = permission
            cameraPermission.tvPermissionDescription.text = permissionDescription
            cameraPermission.tvGoToSettings.text = Localization.translation(TranslationKey.GLOBAL_SHARED_GOTOSETTINGS_MOBILE)
            cameraPermission.tvPermision.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryTextColor))
            cameraPermission.tvPermissionDescription.setTextColor(ColorUtils.parse(ThemeInstance.theme.secondaryTextColor))
            cameraPermission.tvGoToSettings.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryButtonTextColor))
            // The pressed and hover state drawables both come from the theme's primary button
            // colours; the same pattern styles every solid button in this class.
            cameraPermission.tvGoToSettings.setBackgroundDrawable(makeButtonSelector(
                    createSolidButtonSelectorStateDrawable(
                        ColorUtils.parse(ThemeInstance.theme.primaryButtonBackgroundColor),
                        resources
                    ),
                    createSolidButtonSelectorStateDrawable(
                        ColorUtils.parse(ThemeInstance.theme.primaryButtonHoverBackgroundColor),
                        resources
                    )
                )
            )
            cameraPermission.root.setBackgroundColor(ColorUtils.parse(ThemeInstance.theme.primaryBackgroundColor))
            cameraPermission.tvGoToSettings.setOnClickListener {
                presenter.onClickToGoSettings()
            }
        } else {
            cameraPermission.root.gone()
            cameraPermission.tvGoToSettings.setOnClickListener(null)
        }
    }


    /**
     * Resets the preview on every call: the old image is cleared and both buttons are enabled
     * again, undoing the disabling done by the click handlers from setContinueMode.
     */
    override fun changePreviewVisibility(visibility: Boolean) {
        with(binding.photoPreview) {
            ivPreview.setImageBitmap(null)
            tvUsePhoto.isEnabled = true
            tvRetake.isEnabled = true
            // Leaving the preview brings back the capture button and, if the presenter allows it,
            // the gallery option, which were hidden when capture or the picker started.
            if (!visibility) {
                showActionButtons(true)
            }
            clPhotoPreview.setVisibility(visibility, true)
        }
        // The preview sits on the primary background and the camera screen does not, so the
        // toolbar colour follows the visible layer.
        changeToolbarContentColor(if (visibility) ThemeInstance.theme.primaryTextColor else ThemeInstance.theme.mobileCameraButtonColor)
        // Detection and frame grabbing run only while the live camera is on screen, so they are
        // paused when the preview appears and resumed when it goes.
        if (visibility) {
            documentDetectorUiHelper.pauseDocumentDetection()
            injectionFrameGrabber?.onPause()
        } else {
            documentDetectorUiHelper.resumeDocumentDetection()
            injectionFrameGrabber?.onResume()
        }
    }

    /**
     * Opens the system details page for this app's own package, where the user can grant the
     * camera permission by hand.
     */
    override fun openAppSettings() {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", requireActivity().packageName, null)
        }
        startActivity(intent)
    }

    override fun takePicture() {
        // Takes a snapshot of the preview instead of a full-resolution capture; the result comes
        // back through cameraListener.
        binding.camera.takePictureSnapshot()
    }

    override fun blink() {
        binding.blinkView.blink()
    }

    /**
     * Rounds the corners with a 12f radius before the image is set on the preview view.
     */
    override fun showPreviewPicture(image: Bitmap) {
        ImageRoundedCorners.getRoundedCornerBitmap(image, 12f, context).let {
            binding.photoPreview.ivPreview.setImageBitmap(it)
        }
    }

    /**
     * When BitmapUtil.getImage returns null for the path, the preview is left unchanged.
     */
    override fun showPreviewPicture(imagePath: String?) {
        BitmapUtil.getImage(imagePath)?.let {
            showPreviewPicture(it)
        }
    }

    /**
     * Builds a LayerDrawable for a rule icon. LayerDrawable draws its array in order, so the
     * tinted frame is at the bottom, then the error-coloured outer circle, the untinted inner
     * circle and the error-coloured cross, with the optional extra layer drawn last on top. The
     * parameter names do not follow this order: layer4 is the outer circle and layer2 the cross.
     */
    private fun setColouredImages(view: AppCompatImageView, layer1: Int, layer4: Int, layer3: Int, layer2: Int, additionalLayer: Int? = null) {
        val frame = ResourcesCompat.getDrawable(view.resources, layer1, null)
        frame?.setTint(ColorUtils.parse(ThemeInstance.theme.primaryTextColor))

        val outerCircle = ResourcesCompat.getDrawable(view.resources, layer4, null)
        outerCircle?.setTint(ColorUtils.parse(ThemeInstance.theme.errorColor))

        // The inner circle is not tinted and keeps the colours of its own drawable.
        val innerCircle = ResourcesCompat.getDrawable(view.resources, layer3, null)

        val cross = ResourcesCompat.getDrawable(view.resources, layer2, null)
        cross?.setTint(ColorUtils.parse(ThemeInstance.theme.errorColor))

        val drawables = arrayOf(frame, outerCircle, innerCircle, cross)
        // With an extra layer the array grows from four to five drawables, for example the glare
        // icon in the error sheets.
        val layers = additionalLayer
            ?.let { drawables.plus(ResourcesCompat.getDrawable(view.resources, it, null)) }
            ?: drawables

        view.setImageDrawable(LayerDrawable(layers))
    }

    /**
     * Shows the dimming overlay and then the bottom sheet for the given error model. Each sheet
     * slides up, is themed and has a button that slides it down, hides it and the overlay, and
     * then asks the presenter to retake. The branches differ in which presenter method the button
     * calls and in which texts and icons they fill in.
     */
    override fun showBottomSheetError(dialogError: ErrorUiModel) {
        binding.shadowOverlay.show()
        when (dialogError) {
            is PhotoDocumentErrorUiModel.BackOrFrontSideNotRecognisable -> {
                with(binding.backSideNotRecognisableBottomSheet) {
                    // The background is tinted on each call so the sheet follows the current
                    // theme.
                    documentErrorDialogRootView.background.setTint(ColorUtils.parse(ThemeInstance.theme.primaryBackgroundColor))
                    root.show()
                    root.startAnimation(slideUpAnimation)
                    tvTitle.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryTextColor))
                    tvTitle.text = dialogError.title
                    photoDocumentErrorAvoidBlurText.setTextColor(ColorUtils.parse(ThemeInstance.theme.secondaryTextColor))
                    photoDocumentErrorAvoidBlurText.text = Localization.translation(TranslationKey.DOCUMENT_RULES_INFOCUS)
                    photoDocumentErrorAvoidGlareText.setTextColor(ColorUtils.parse(ThemeInstance.theme.secondaryTextColor))
                    photoDocumentErrorAvoidGlareText.text = Localization.translation(TranslationKey.DOCUMENT_RULES_AVOIDGLARE)
                    photoDocumentErrorCornerVisibilityText.setTextColor(ColorUtils.parse(ThemeInstance.theme.secondaryTextColor))
                    photoDocumentErrorCornerVisibilityText.text = Localization.translation(TranslationKey.DOCUMENT_RULES_CORNERSVISIBLE)
                    tvStatusDialogAccept.setBackgroundDrawable(makeButtonSelector(
                            createSolidButtonSelectorStateDrawable(
                                ColorUtils.parse(ThemeInstance.theme.primaryButtonBackgroundColor),
                                resources
                            ),
                            createSolidButtonSelectorStateDrawable(
                                ColorUtils.parse(ThemeInstance.theme.primaryButtonHoverBackgroundColor),
                                resources
                            )
                        )
                    )
                    // This sheet's button calls onRetakeClicked, as do the borders-too-close and
                    // general sheets; the other sheets call onRetakeFromErrorClicked.
                    tvStatusDialogAccept.setOnClickListener {
                        this@with.root.startAnimation(slideDownAnimation)
                        this@with.root.hide()
                        binding.shadowOverlay.hide()
                        presenter.onRetakeClicked()
                    }
                    tvStatusDialogAccept.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryButtonTextColor))
                    tvStatusDialogAccept.text = Localization.translation(TranslationKey.GLOBAL_SHARED_RETAKE)
                    // The three rule icons share the circle and cross layers; the glare icon adds
                    // the glare layer on top, and the corner icon uses the out-of-frame drawable
                    // as its base.
                    setColouredImages(photoDocumentErrorAvoidBlurImage, R.drawable.sdk_photo_rule_layer_1, R.drawable.sdk_photo_rule_layer_4, R.drawable.sdk_photo_rule_layer_3, R.drawable.sdk_photo_rule_layer_2)
                    setColouredImages(photoDocumentErrorAvoidGlare, R.drawable.sdk_photo_rule_layer_1, R.drawable.sdk_photo_rule_layer_4, R.drawable.sdk_photo_rule_layer_3, R.drawable.sdk_photo_rule_layer_2, R.drawable.sdk_photo_rule_glare_layer)
                    setColouredImages(photoDocumentErrorCornerVisibility, R.drawable.sdk_photo_rule_out_of_frame_layer, R.drawable.sdk_photo_rule_layer_4, R.drawable.sdk_photo_rule_layer_3, R.drawable.sdk_photo_rule_layer_2)
                }
            }

            is PhotoDocumentErrorUiModel.DocumentBordersTooClose -> {
                with(binding.documentBordersTooCloseBottomSheet) {
                    documentErrorDialogRootView.background.setTint(ColorUtils.parse(ThemeInstance.theme.primaryBackgroundColor))
                    root.show()
                    root.startAnimation(slideUpAnimation)
                    tvTitle.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryTextColor))
                    tvTitle.text = dialogError.title
                    // Only one icon is shown on this sheet, built with the out-of-frame base
                    // layer.
                    setColouredImages(photoDocumentErrorAvoidBlurImage, R.drawable.sdk_photo_rule_out_of_frame_layer, R.drawable.sdk_photo_rule_layer_4, R.drawable.sdk_photo_rule_layer_3, R.drawable.sdk_photo_rule_layer_2)
                    with(binding.documentBordersTooCloseBottomSheet.photoDocumentErrorAvoidBlurImage) {
                        // Horizontal padding in pixels, since View.setPadding takes pixel values;
                        // it narrows the area the icon is drawn in.
                        this.setPadding(140, 0, 140, 0)
                    }
                    tvStatusDialogAccept.setOnClickListener {
                        root.startAnimation(slideDownAnimation)
                        root.hide()
                        binding.shadowOverlay.hide()
                        presenter.onRetakeClicked()
                    }
                    tvStatusDialogAccept.setBackgroundDrawable(makeButtonSelector(
                            createSolidButtonSelectorStateDrawable(
                                ColorUtils.parse(ThemeInstance.theme.primaryButtonBackgroundColor),
                                resources
                            ),
                            createSolidButtonSelectorStateDrawable(
                                ColorUtils.parse(ThemeInstance.theme.primaryButtonHoverBackgroundColor),
                                resources
                            )
                        )
                    )
                    tvStatusDialogAccept.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryButtonTextColor))
                    tvStatusDialogAccept.text = Localization.translation(TranslationKey.GLOBAL_SHARED_RETAKE)
                }
            }

            is PhotoDocumentErrorUiModel.FieldsNotRecognised -> {
                // The lazy delegate is local, so every call to this branch builds a new adapter;
                // it binds each missing field name as the text of its row.
                val missingFieldAdapter by lazy {
                    ItemsListAdapter<String> { field: String, fieldView: TextView ->
                        fieldView.text = field
                    }
                }
                with(binding.fieldsNotRecognisedBottomSheet) {
                    documentErrorDialogRootView.background.setTint(ColorUtils.parse(ThemeInstance.theme.primaryBackgroundColor))
                    root.show()
                    root.startAnimation(slideUpAnimation)
                    tvTitle.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryTextColor))
                    tvTitle.text = dialogError.title
                    // The adapter is attached to the list before its items are set, and the items
                    // come from the error model's fields.
                    photoDocumentErrorRequiredFieldsView.setAdapter(missingFieldAdapter)
                    missingFieldAdapter.setAdapterItems(dialogError.fields)
                    tvStatusDialogAccept.setOnClickListener {
                        root.startAnimation(slideDownAnimation)
                        root.hide()
                        binding.shadowOverlay.hide()
                        presenter.onRetakeFromErrorClicked()
                    }
                    tvStatusDialogAccept.setBackgroundDrawable(makeButtonSelector(
                            createSolidButtonSelectorStateDrawable(
                                ColorUtils.parse(ThemeInstance.theme.primaryButtonBackgroundColor),
                                resources
                            ),
                            createSolidButtonSelectorStateDrawable(
                                ColorUtils.parse(ThemeInstance.theme.primaryButtonHoverBackgroundColor),
                                resources
                            )
                        )
                    )
                    tvStatusDialogAccept.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryButtonTextColor))
                    tvStatusDialogAccept.text = Localization.translation(TranslationKey.GLOBAL_SHARED_RETAKE)
                }
            }

            is PhotoDocumentErrorUiModel.SignatureMissing -> {
                with(binding.documentSignatureErrorBottomSheet) {
                    // This branch shows the overlay again even though it was already shown at the
                    // start of the method; the second call only repeats the first.
                    binding.shadowOverlay.show()
                    root.show()
                    root.startAnimation(slideUpAnimation)
                    signatureTryAgainButton.setOnClickListener {
                        root.startAnimation(slideDownAnimation)
                        root.hide()
                        binding.shadowOverlay.hide()
                        presenter.onRetakeFromErrorClicked()
                    }
                    tvSignatureErrorTitle.text = Localization.translation(TranslationKey.DOCUMENT_SIGNATURE_WARNING_TITLE)
                    tvInstruction1.text = Localization.translation(TranslationKey.DOCUMENT_SIGNATURE_WARNING_LINE_1)
                    tvInstruction2.text = Localization.translation(TranslationKey.DOCUMENT_SIGNATURE_WARNING_LINE_2)
                    tvInstruction3.text = Localization.translation(TranslationKey.DOCUMENT_SIGNATURE_WARNING_LINE_3)
                    signatureTryAgainButton.text = Localization.translation(TranslationKey.GLOBAL_SHARED_TRYAGAIN)
                    // All three instruction lines share the secondary text colour.
                    listOf(tvInstruction1, tvInstruction2, tvInstruction3).forEach { tv ->
                        tv.setTextColor(ColorUtils.parse(ThemeInstance.theme.secondaryTextColor))
                    }
                    signatureMissingBottomSheetRootView.background.setTint(ColorUtils.parse(ThemeInstance.theme.primaryBackgroundColor))
                    tvSignatureErrorTitle.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryTextColor))
                    signatureTryAgainButton.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryButtonTextColor))
                    signatureTryAgainButton.setBackgroundDrawable(makeButtonSelector(
                            createSolidButtonSelectorStateDrawable(
                                ColorUtils.parse(ThemeInstance.theme.primaryButtonBackgroundColor),
                                resources
                            ),
                            createSolidButtonSelectorStateDrawable(
                                ColorUtils.parse(ThemeInstance.theme.primaryButtonHoverBackgroundColor),
                                resources
                            )
                        )
                    )
                }
            }

            // Matched by equality rather than by type check, so this branch applies to the single
            // DocumentNotIdentifiable object; its title comes from a translation key rather than
            // from the model.
            PhotoDocumentErrorUiModel.DocumentNotIdentifiable -> {
                with(binding.documentNotIdentifiableBottomSheet) {
                    documentErrorDialogRootView.background.setTint(ColorUtils.parse(ThemeInstance.theme.primaryBackgroundColor))
                    root.show()
                    root.startAnimation(slideUpAnimation)
                    tvTitle.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryTextColor))
                    tvTitle.text = Localization.translation(TranslationKey.DOCUMENT_BADPHOTO_NODOCUMENT)
                    photoDocumentErrorAvoidBlurText.setTextColor(ColorUtils.parse(ThemeInstance.theme.secondaryTextColor))
                    photoDocumentErrorAvoidBlurText.text = Localization.translation(TranslationKey.DOCUMENT_RULES_INFOCUS)
                    photoDocumentErrorAvoidGlareText.setTextColor(ColorUtils.parse(ThemeInstance.theme.secondaryTextColor))
                    photoDocumentErrorAvoidGlareText.text = Localization.translation(TranslationKey.DOCUMENT_RULES_AVOIDGLARE)
                    photoDocumentErrorCornerVisibilityText.setTextColor(ColorUtils.parse(ThemeInstance.theme.secondaryTextColor))
                    photoDocumentErrorCornerVisibilityText.text = Localization.translation(TranslationKey.DOCUMENT_RULES_CORNERSVISIBLE)
                    tvStatusDialogAccept.setOnClickListener {
                        root.startAnimation(slideDownAnimation)
                        root.hide()
                        binding.shadowOverlay.hide()
                        presenter.onRetakeFromErrorClicked()
                    }
                    tvStatusDialogAccept.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryButtonTextColor))
                    tvStatusDialogAccept.text = Localization.translation(TranslationKey.GLOBAL_SHARED_RETAKE)
                    tvStatusDialogAccept.setBackgroundDrawable(makeButtonSelector(
                            createSolidButtonSelectorStateDrawable(
                                ColorUtils.parse(ThemeInstance.theme.primaryButtonBackgroundColor),
                                resources
                            ),
                            createSolidButtonSelectorStateDrawable(
                                ColorUtils.parse(ThemeInstance.theme.primaryButtonHoverBackgroundColor),
                                resources
                            )
                        )
                    )
                    setColouredImages(photoDocumentErrorAvoidBlurImage, R.drawable.sdk_photo_rule_layer_1, R.drawable.sdk_photo_rule_layer_4, R.drawable.sdk_photo_rule_layer_3, R.drawable.sdk_photo_rule_layer_2)
                    setColouredImages(photoDocumentErrorAvoidGlare, R.drawable.sdk_photo_rule_layer_1, R.drawable.sdk_photo_rule_layer_4, R.drawable.sdk_photo_rule_layer_3, R.drawable.sdk_photo_rule_layer_2, R.drawable.sdk_photo_rule_glare_layer)
                    setColouredImages(photoDocumentErrorCornerVisibility, R.drawable.sdk_photo_rule_out_of_frame_layer, R.drawable.sdk_photo_rule_layer_4, R.drawable.sdk_photo_rule_layer_3, R.drawable.sdk_photo_rule_layer_2)
                }
            }

            is PhotoDocumentErrorUiModel.GeneralError -> {
                with(binding.documentGeneralErrorBottomSheet) {
                    documentErrorDialogRootView.background.setTint(ColorUtils.parse(ThemeInstance.theme.primaryBackgroundColor))
                    root.show()
                    root.startAnimation(slideUpAnimation)
                    documentGeneralErrorTitle.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryTextColor))
                    documentGeneralErrorTitle.text = dialogError.title
                    // The description view is filled in and made visible only when the model
                    // carries non-empty text.
                    if (dialogError.description.isNotEmpty()) {
                        documentGeneralErrorDescription.setTextColor(ColorUtils.parse(ThemeInstance.theme.secondaryTextColor))
                        documentGeneralErrorDescription.text = dialogError.description
                        documentGeneralErrorDescription.visible()
                    }
                    documentGeneralErrorButton.apply {
                        setBackgroundDrawable(makeButtonSelector(
                                createSolidButtonSelectorStateDrawable(
                                    ColorUtils.parse(ThemeInstance.theme.primaryButtonBackgroundColor),
                                    resources
                                ),
                                createSolidButtonSelectorStateDrawable(
                                    ColorUtils.parse(ThemeInstance.theme.primaryButtonHoverBackgroundColor),
                                    resources
                                )
                            ))
                    }
                    // Reached through binding, but it is the same button as
                    // documentGeneralErrorButton above.
                    binding.documentGeneralErrorBottomSheet.documentGeneralErrorButton.setOnClickListener {
                        root.startAnimation(slideDownAnimation)
                        root.hide()
                        binding.shadowOverlay.hide()
                        presenter.onRetakeClicked()
                    }
                    documentGeneralErrorButton.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryButtonTextColor))
                }
            }

            else -> {}
        }
    }


    /**
     * Sets what the use-photo button does: true sends presenter.onContinueClicked and false sends
     * presenter.onUsePhotoClicked. Either way, both preview buttons are disabled right after the
     * click so a second tap cannot submit or retake while the first request is running;
     * changePreviewVisibility enables them again.
     */
    override fun setContinueMode(bContinue: Boolean) {
        with(binding.photoPreview) {
            if (bContinue) {
                tvUsePhoto.setOnClickListener {
                    presenter.onContinueClicked()
                    tvUsePhoto.isEnabled = false
                    tvRetake.isEnabled = false
                }
            } else {
                tvUsePhoto.setOnClickListener {
                    presenter.onUsePhotoClicked()
                    tvUsePhoto.isEnabled = false
                    tvRetake.isEnabled = false
                }
            }
        }
    }

    override fun changePageTitle(title: String) {
        with(binding) {
            // The text is set on the UI thread, so the presenter may call this from another
            // thread; when the fragment has no activity the title is not changed.
            activity?.runOnUiThread {
                tvPageTitle.text = title
            }
        }
    }

    /**
     * Only the camera permission starts the camera; for any granted permission the panel is hidden
     * and the request fragment is removed.
     */
    override fun permissionGranted(permissionName: String) {
        when (permissionName) {
            Manifest.permission.CAMERA -> {
                initCamera()
            }
        }
        changePermissionLayoutVisibility(false)
        removePermissionFragment()
    }

    /**
     * The presenter decides what to show after a denial; the request fragment is removed either
     * way.
     */
    override fun permissionDenied(messageDenied: String?, permissionName: String) {
        presenter.permissionDenied(permissionName)
        removePermissionFragment()
    }

    /**
     * With the permission missing, the request fragment is added and the camera stays off until
     * permissionGranted calls initCamera; with the permission present, the panel is hidden and the
     * camera is configured right away.
     */
    private fun checkPermissionBeforeStartCamera() {
        when {
            isCameraPermissionNeeded() -> {
                startPermissionFragment(Manifest.permission.CAMERA)
            }

            else -> {
                changePermissionLayoutVisibility(false)
                initCamera()
            }
        }
    }


    private fun initCamera() {
        // Binding the camera to the view's lifecycle owner rather than the fragment's ties opening
        // and closing the camera to the view's lifetime.
        binding.camera.let { camera ->
            camera.setLifecycleOwner(viewLifecycleOwner)
            // Removing before adding keeps exactly one copy of the listener, because initCamera
            // runs on every start and after each grant.
            camera.removeCameraListener(cameraListener)
            camera.addCameraListener(cameraListener)
            camera.setAudio(Audio.OFF)
            camera.setEngine(Engine.CAMERA2)
            camera.facing = Facing.BACK
            camera.mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS)
            camera.mode = Mode.PICTURE
            camera.setPreview(Preview.SURFACE)
            // The camera ignores device rotation; the overlay frame and the resize step both work
            // in the view's own orientation.
            camera.setUseDeviceOrientation(false)
            camera.hdr = Hdr.ON

            // The click listeners and the injection frame processor are set up only once the
            // camera itself has been configured.
            setListeners()
            grabInjectionBlockFrames()
        }
    }

    private fun grabInjectionBlockFrames() {
        // When the check is enabled, any earlier grabber is removed from the camera before a new
        // one is made, so repeated starts leave only one frame processor; grabbed frames go to
        // presenter::cacheInjectionCheckFrame.
        if (presenter.isInjectionCheckEnabled()) {
            injectionFrameGrabber?.let { binding.camera.removeFrameProcessor(it) }
            injectionFrameGrabber = InjectionFrameGrabber().apply {
                init(binding.camera)
                onFrameGrabbedAction = presenter::cacheInjectionCheckFrame
                binding.camera.addFrameProcessor(this)
            }
        }
    }

    /**
     * Capture pauses detection and frame grabbing before asking the presenter to capture, so they
     * stop before the snapshot, and then hides the capture and gallery buttons until the preview
     * is left. Retake sets the use-photo button back to its default action before the presenter
     * handles the retake.
     */
    private fun setListeners() {
        binding.btnTakePhoto.setOnClickListener {
            documentDetectorUiHelper.pauseDocumentDetection()
            injectionFrameGrabber?.onPause()
            presenter.onCaptureClicked()
            showActionButtons(show = false)
        }

        binding.photoPreview.tvRetake.setOnClickListener {
            setContinueMode(bContinue = false)
            presenter.onRetakeClicked()
        }
        // Gives the use-photo button its default action, onUsePhotoClicked, from the start.
        setContinueMode(bContinue = false)
    }

    /**
     * Sets the ConstraintLayout ratio as width:height; with a 330 px wide frame, "11:7" gives 330
     * × 7 / 11 = 210 px of height, and "7:11" would give about 519 px.
     */
    private fun configureRectangle() {
        with(binding.viewOverlayFrame) {
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.dimensionRatio = if (isFrameInLandscape) "11:7" else "7:11"
            // The params are assigned back so the view requests a new layout with the new ratio.
            layoutParams = params
        }
    }

    /**
     * True for any result other than PERMISSION_GRANTED.
     */
    private fun isCameraPermissionNeeded(): Boolean {
        return ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
    }

    /**
     * A request fragment already present under its tag means a request is running, so nothing is
     * added; without this check every start would stack another one. The bundle passes the
     * permission name and a maximum attempt count of 4 under the keys read by
     * PermissionRequestFragment.
     */
    private fun startPermissionFragment(permission: String) {
        val fragmentManager = parentFragmentManager
        if (fragmentManager.findFragmentByTag(PermissionRequestFragment.TAG) != null) {
            return
        }
        val permissionFragment = PermissionRequestFragment()
        permissionFragment.permissionListener = this
        val bundle = Bundle()
        bundle.putString("PERMISSION NAME", permission)
        bundle.putInt("ATTEMPT_COUNT_MAX", 4)
        permissionFragment.arguments = bundle

        // Added to the R.id.fragment_permission container through the parent fragment manager,
        // which is the same manager removePermissionFragment searches.
        fragmentManager.beginTransaction().add(R.id.fragment_permission, permissionFragment, PermissionRequestFragment.TAG).commit()
    }

    private fun convertToBitmap(result: PictureResult) {
        // toBitmap decodes the snapshot asynchronously and hands the result, which may be null, to
        // the callback.
        result.toBitmap { originalBitmap: Bitmap?
            ->
            processBitmap(originalBitmap)
        }
    }

    /**
     * Both the cropped bitmap and the uncropped bitmap go to the presenter. A null input, or an
     * exception while cropping, makes the cropped argument null, and the exception is only logged.
     */
    private fun processBitmap(originalBitmap: Bitmap?) {
        if (originalBitmap == null) {
            showToast("bitmap == null")
        }
        val resizedBitmap = try {
            resizeBitmapByFrame(originalBitmap)
        } catch (e: Exception) {
            Log.d(TAG, e.toString())
            null
        }
        presenter.onPictureFromCameraTaken(
            resizedBitmap,
            originalBitmap,
            requireContext()
        )
    }

    /**
     * Crops using the overlay frame view, the camera view and the factor 1.4f; a null image
     * returns null without calling the extension.
     */
    private fun resizeBitmapByFrame(image: Bitmap?): Bitmap? {
        return image?.resizeBitmapByFrame(binding.viewOverlayFrame, binding.camera, 1.4f)
    }

    /**
     * Removes the request fragment if one is attached and returns the value produced inside the
     * try, or null when no fragment exists; callers in this class ignore the result. An
     * IllegalStateException from commit is logged and not rethrown.
     */
    private fun removePermissionFragment(): Int? {
        val permissionFragment = parentFragmentManager.findFragmentByTag(PermissionRequestFragment.TAG)
        return permissionFragment?.let {
            try {
                parentFragmentManager.beginTransaction().remove(it).commit()
            } catch (e: IllegalStateException) {
                Log.e(TAG, e.toString())
            }
        }
    }

    /**
     * Applies theme colours once during setup. The capture button and use-photo button use the
     * primary button colours and retake uses the secondary ones; the page title and subtitle use
     * the camera button colour so they show over the camera.
     */
    private fun setDesign() {
        binding.tvPageTitle.setTextColor(ColorUtils.parse(ThemeInstance.theme.mobileCameraButtonColor))
        binding.tvPageSubtitle.setTextColor(ColorUtils.parse(ThemeInstance.theme.mobileCameraButtonColor))
        with(binding.btnTakePhoto) {
            setBackgroundDrawable(makeButtonSelector(
                    createSolidButtonSelectorStateDrawable(
                        ColorUtils.parse(ThemeInstance.theme.primaryButtonBackgroundColor),
                        resources
                    ),
                    createSolidButtonSelectorStateDrawable(
                        ColorUtils.parse(ThemeInstance.theme.primaryButtonHoverBackgroundColor),
                        resources
                    )
                ))
            setTextColor(
                ColorUtils.parse(
                    ThemeInstance.theme.primaryButtonTextColor
                )
            )
        }

        with(binding.photoPreview) {
            tvPageTitle.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryTextColor))
            tvPageSubtitle.setTextColor(ColorUtils.parse(ThemeInstance.theme.secondaryTextColor))
            tvUsePhoto.setBackgroundDrawable(makeButtonSelector(
                    createSolidButtonSelectorStateDrawable(
                        ColorUtils.parse(ThemeInstance.theme.primaryButtonBackgroundColor),
                        resources
                    ),
                    createSolidButtonSelectorStateDrawable(
                        ColorUtils.parse(ThemeInstance.theme.primaryButtonHoverBackgroundColor),
                        resources
                    )
                ))
            tvUsePhoto.setTextColor(
                ColorUtils.parse(
                    ThemeInstance.theme.primaryButtonTextColor
                )
            )
            tvRetake.setBackgroundDrawable(makeButtonSelector(
                    createSolidButtonSelectorStateDrawable(
                        ColorUtils.parse(ThemeInstance.theme.secondaryButtonBackgroundColor),
                        resources
                    ),
                    createSolidButtonSelectorStateDrawable(
                        ColorUtils.parse(ThemeInstance.theme.secondaryButtonHoverBackgroundColor),
                        resources
                    )
                ))
            tvRetake.setTextColor(
                ColorUtils.parse(
                    ThemeInstance.theme.secondaryButtonTextColor
                )
            )
            // gradientView is nullable in the binding, so it is tinted only when the layout
            // contains it.
            gradientView?.apply {
                background.setTint(ColorUtils.parse(ThemeInstance.theme.primaryBackgroundColor))
            }
        }
        binding.tvWarningMessage.text = Localization.translation(TranslationKey.DOCUMENT_GUIDE_CONTAINSIGNATURE)
        // The preview's direction follows the presenter, so the retake and use-photo buttons
        // switch sides for right-to-left languages.
        if (presenter.isRTL()) binding.photoPreview.clPhotoPreview.layoutDirection = View.LAYOUT_DIRECTION_RTL
        else binding.photoPreview.clPhotoPreview.layoutDirection = View.LAYOUT_DIRECTION_LTR
        binding.photoPreview.clPhotoPreview.background.setTint(ColorUtils.parse(ThemeInstance.theme.primaryBackgroundColor))
        with(binding.cameraPermission) {
            tvPermissionDescription.setTextColor(ColorUtils.parse(ThemeInstance.theme.secondaryTextColor))
            // SRC_IN keeps the shape of the button background and fills it with the primary button
            // colour; a missing background is skipped.
            tvGoToSettings.background?.colorFilter = BlendModeColorFilterCompat
                .createBlendModeColorFilterCompat(ColorUtils.parse(ThemeInstance.theme.primaryButtonBackgroundColor), BlendModeCompat.SRC_IN)
            tvGoToSettings.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryButtonTextColor))
            root.background.setTint(ColorUtils.parse(ThemeInstance.theme.primaryBackgroundColor))
        }
    }

    /**
     * Shows the warning hint; its text is set once in setDesign and nothing in this class hides it
     * again.
     */
    override fun showWarning() {
        binding.clWarningHint.show()
    }

    /**
     * Only true sets up the gallery option; false leaves it as it is, and showActionButtons
     * controls its visibility after that.
     */
    override fun showUploadPhotoButton(show: Boolean) {
        if (show) {
            setupUploadPhotoView()
        }
    }

    private fun setupUploadPhotoView() {
        binding.openGalleryView.root.setVisibility(true)
        binding.openGalleryView.tvPhotoFromGallery.text = Localization.translation(TranslationKey.DOCUMENT_FROMGALLERY_CAMERA_PROBLEMS)
        binding.openGalleryView.tvUpload.text = Localization.translation(TranslationKey.DOCUMENT_FROMGALLERY_UPLOAD)
        binding.openGalleryView.tvUpload.paint.isUnderlineText = true
        // The whole layout takes the tap, not only the underlined text.
        binding.openGalleryView.photoGalleryLayout.setOnClickListener { getImageFromLibrary() }

        listOf(binding.openGalleryView.tvPhotoFromGallery, binding.openGalleryView.tvUpload)
            .forEach { tv ->
                tv.setTextColor(ColorUtils.parse(ThemeInstance.theme.mobileCameraButtonColor))
            }
    }

    /**
     * Hides the capture and gallery buttons before opening the picker; the result callback either
     * moves to the preview or shows them again.
     */
    private fun getImageFromLibrary() {
        showActionButtons(show = false)
        pickMedia.launch(
            PickVisualMediaRequest(
                mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly,
            )
        )
    }

    /**
     * Registered in a field initializer, which runs while the fragment is being constructed; the
     * Activity Result API requires registration before the fragment is created.
     */
    private val pickMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                Log.d("PhotoPicker", "Selected URI: $uri")
                // The preview opens before the image has loaded, which also pauses detection and
                // frame grabbing while the load runs.
                changePreviewVisibility(true)
                Glide.with(requireContext())
                    .asBitmap()
                    .load(uri)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // The loaded bitmap is passed as both the cropped and the original
                            // image, since a gallery photo has no camera frame to crop to,
                            // together with the picked URI.
                            presenter.onPictureFromGalleryUploaded(resource, resource, requireContext(), uri)
                        }

                        // Nothing to release here; the bitmap has already been handed to the
                        // presenter.
                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            } else {
                // Cancelling the picker gives a null URI, so the buttons hidden in
                // getImageFromLibrary are shown again and any loading indicator is hidden.
                Log.d("PhotoPicker", "No media selected")
                showActionButtons(show = true)
                hideLoading()
            }
        }

    /**
     * The gallery option needs both the show flag and the presenter's permission: show = true with
     * shouldShowUploadPhotoButton() false shows only the capture button, and show = false hides
     * both whatever the presenter says.
     */
    private fun showActionButtons(show: Boolean) {
        binding.btnTakePhoto.setVisibility(show)
        val showUploadButton = show && presenter.shouldShowUploadPhotoButton()
        binding.openGalleryView.root.setVisibility(showUploadButton)
    }

    private fun setBackgroundColor(view: View?) {
        view?.setBackgroundColor(ColorUtils.parse(ThemeInstance.theme.cameraOverlayBackgroundColor))
    }

    /**
     * Dismissing a global error returns to the preview, which also keeps detection and frame
     * grabbing paused.
     */
    override fun onGlobalErrorDismissed() {
        changePreviewVisibility(true)
    }
}

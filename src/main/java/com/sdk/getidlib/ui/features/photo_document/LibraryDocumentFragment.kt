/*
 * Lets the user pick document images from the device gallery: one image for a single-page
 * document, or two (front/back, or bottom/top) otherwise. setup themes the screen, attaches the
 * presenter and shows the slots that match docState. onStart wires the slot click listeners. A
 * click records the target slot in selectedImage and launches an ACTION_PICK intent. The chosen
 * URI is decoded by Glide into a Bitmap, shown in that slot and handed to presenter.saveImage,
 * while bProcessingImage blocks further picks until the load ends. The presenter drives the screen
 * back through the View methods for previews, document state, the accept button, the permission
 * overlay and the error dialog.
 */
package com.sdk.getidlib.ui.features.photo_document

import android.app.Activity
import android.content.Intent
import android.content.Intent.ACTION_PICK
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.sdk.getidlib.R
import com.sdk.getidlib.app.common.PermissionRequestFragment
import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.ThemeInstance
import com.sdk.getidlib.app.common.objects.TranslationKey
import com.sdk.getidlib.app.utils.ColorTransparentUtils
import com.sdk.getidlib.app.utils.addTint
import com.sdk.getidlib.app.utils.gone
import com.sdk.getidlib.app.utils.hide
import com.sdk.getidlib.app.utils.show
import com.sdk.getidlib.databinding.FragmentPhotoDocumentLibraryBinding
import com.sdk.getidlib.helpers.BitmapUtil
import com.sdk.getidlib.presentation.features.photo_document.DocumentState
import com.sdk.getidlib.presentation.features.photo_document.LibraryPhotoDocumentContract
import com.sdk.getidlib.ui.global.BaseFragment
import com.sdk.getidlib.utils.ColorUtils

import java.io.FileNotFoundException

/**
 * Acts as the contract's View for the presenter and as the listener that PermissionRequestFragment
 * reports grant or denial to.
 */
internal class LibraryDocumentFragment : BaseFragment<FragmentPhotoDocumentLibraryBinding, LibraryPhotoDocumentContract.Presenter>(),
    LibraryPhotoDocumentContract.View, PermissionRequestFragment.Listener {

    companion object {
        /**
         * Log tag used when removing the permission fragment fails.
         */
        val TAG: String = LibraryDocumentFragment::class.java.simpleName
    }

    /**
     * True from the moment the picker is launched until the result has been handled. Each exit of
     * the launcher callback and of the Glide target resets it, and while it is true container
     * clicks are ignored.
     */
    private var bProcessingImage = false
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPhotoDocumentLibraryBinding =
        FragmentPhotoDocumentLibraryBinding::inflate

    /**
     * Created on first access rather than at construction.
     */
    override val presenter: LibraryPhotoDocumentContract.Presenter by lazy {
        createPresenter()
    }

    /**
     * Slot that the next picked image belongs to. It is set just before the picker opens and read
     * when the bitmap arrives.
     */
    private var selectedImage = ImageType.SINGLE

    /**
     * SINGLE shows only the single slot; any other state shows the front and back slots, and
     * TOP_BOTTOM also changes their labels.
     */
    private var docState = DocumentState.SINGLE

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    private val chooseFileResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK){
                try {

                    // A result without a data URI ends the pick here, clearing the flag and
                    // returning from the lambda without loading anything.
                    val imageUri = result.data?.data ?: run { bProcessingImage = false; return@registerForActivityResult }

                    // Glide decodes asynchronously, so the flag is reset inside the target
                    // callbacks rather than after this call.
                    Glide.with(requireContext())
                        .asBitmap()
                        .load(imageUri)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                // Because clicks are blocked while a pick is pending,
                                // selectedImage still names the slot that was tapped. Any other
                                // ImageType value shows no preview but is still passed to
                                // saveImage.
                                when(selectedImage){
                                    ImageType.FRONT -> showImagePreview(binding.frontImg, binding.addFrontImageLayout, binding.frontPencil, resource)
                                    ImageType.BACK -> showImagePreview(binding.backImg, binding.addBackImageLayout, binding.backPencil, resource)
                                    ImageType.SINGLE -> showImagePreview(binding.singleImg, binding.addSingleImageLayout, binding.singlePencil, resource)
                                    else -> {}
                                }
                                // The preview is updated first, then the presenter receives the
                                // bitmap together with its source URI.
                                presenter.saveImage(resource, requireContext(), selectedImage, imageUri)
                                bProcessingImage = false
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                bProcessingImage = false
                            }

                            // A cleared load also counts as finished, so the user can pick again.
                            override fun onLoadCleared(placeholder: Drawable?) {
                                bProcessingImage = false
                            }
                        })

                }
                catch (e: FileNotFoundException) {
                    // Logs the failure and lets the user pick again.
                    e.printStackTrace()
                    Log.e("Get image from library","Something went wrong")
                    bProcessingImage = false
                }
            }
            else if(result.resultCode == Activity.RESULT_CANCELED){
                // Backing out of the picker leaves the previews untouched and just re-enables
                // picking.
                bProcessingImage = false
            }
        }

    /**
     * Marks a slot as filled. The transparent SRC_OVER filter replaces the accent tint set by
     * setDesign or clearPreview, so the bitmap shows in its own colors. The "add" layout is hidden
     * and the pencil icon shown.
     */
    private fun showImagePreview(imgView: AppCompatImageView, layout: LinearLayout, pencilImg: AppCompatImageView, resource: Bitmap){
        imgView.setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_OVER)
        imgView.setImageBitmap(resource)
        layout.hide()
        pencilImg.show()
    }
    /**
     * Runs each time the fragment becomes visible, for example after returning from system
     * settings, so the overlay is hidden and the listeners are rewired again.
     */
    override fun onStart() {
        super.onStart()
        checkPermission()
    }
    /**
     * The theme is applied before the presenter starts, and setView comes before presenter.onStart
     * so that any view calls made from it reach this fragment. initScreen then sets container
     * visibility from the current docState.
     */
    override fun setup() {
        setDesign()
        setLogoImageView(binding.ivPoweredby)
        presenter.setView(this)
        presenter.onStart()
        initScreen()
        presenter.changeAcceptButtonState(false)
    }

    override fun setAgreeButtonTitle(title: String) {
        binding.btnNext.text = title
    }

    override fun setTranslation() {
        binding.photoDocumentLibraryTitle.text =
            Localization.translation(TranslationKey.DOCUMENT_FROMGALLERY_DESCRIPTION)
        setCompositionText()
        binding.singleText.text =
            Localization.translation(TranslationKey.DOCUMENT_SHARED_DOCUMENTPHOTO)
    }

    /**
     * With TOP_BOTTOM, the front slot is labelled as the bottom page and the back slot as the top
     * page. Any other state uses front-side and back-side labels. It is also called from
     * updateDocState and clearPreview so the labels follow docState.
     */
    internal fun setCompositionText() {
        if (docState == DocumentState.TOP_BOTTOM) {
            binding.frontText.text =
                Localization.translation(TranslationKey.DOCUMENT_FROMGALLERY_BOTTOMPAGE)
            binding.backText.text =
                Localization.translation(TranslationKey.DOCUMENT_FROMGALLERY_TOPPAGE)
        } else {
            binding.frontText.text =
                Localization.translation(TranslationKey.DOCUMENT_FROMGALLERY_FRONTSIDE)
            binding.backText.text =
                Localization.translation(TranslationKey.DOCUMENT_FROMGALLERY_BACKSIDE)
        }
    }

    /**
     * Back navigation is swallowed while the presenter reports a request in progress.
     */
    override fun onBackPressed() {
        if (!presenter.isRequestInProgress()) {
            super.onBackPressed()
        }
    }

    /**
     * True shows the overlay with the gallery-access texts, turns the toolbar content black and
     * routes the settings button to the presenter. False hides the overlay and drops that
     * listener.
     */
    override fun changeCameraPermissionLayoutVisibility(visibility: Boolean) {
        with(binding.readFilesPermission) {
            if (visibility) {
                clReadPermission.show()
                changeToolbarContentColor("#000000")

                tvPermision.text =
                    Localization.translation(TranslationKey.ERRORS_SHARED_NOACCESSTOGALLERY)
                tvPermissionDescription.text =
                    Localization.translation(TranslationKey.GLOBAL_SHARED_ACCESSTOGALLERYDESCRIPTION_MOBILE)
                tvGoToSettings.text =
                    Localization.translation(TranslationKey.GLOBAL_SHARED_GOTOSETTINGS_MOBILE)

                tvGoToSettings.setOnClickListener {
                    presenter.onClickGoToSettings()
                }
            }
            else {
                clReadPermission.gone()
                tvGoToSettings.setOnClickListener(null)
            }
        }
    }

    override fun openAppSettings() {
        val intent = Intent()
        intent.action = ACTION_APPLICATION_DETAILS_SETTINGS
        // A "package:" URI for this app's package makes the system open its details screen.
        intent.data = Uri.fromParts("package", requireActivity().packageName, null)
        startActivity(intent)
    }

    /**
     * Stores the new state, then reapplies container visibility and labels.
     */
    override fun setDocState(docType: DocumentState) {
        this.docState = docType
        updateDocState()
    }

    /**
     * Enabling attaches the click listener. Disabling keeps any earlier listener, but isEnabled =
     * false stops it from firing.
     */
    override fun changeAcceptButtonState(acceptButtonEnabled: Boolean) {
        changeAcceptBackground(acceptButtonEnabled)
        setBtnAcceptTextColor(acceptButtonEnabled)
        binding.btnNext.isEnabled = acceptButtonEnabled
        if(acceptButtonEnabled){
            binding.btnNext.setOnClickListener { presenter.onClickAgree() }
        }
    }

    /**
     * The image is decoded from the stored path. If it cannot be decoded, the slot goes back to
     * its empty look: the single slot is reset inline the same way clearPreview resets the others,
     * and the front slot goes through clearPreview(true). If it decodes, isSingleImage picks the
     * single slot or the front slot.
     */
    override fun showFrontPreview(path: String?, isSingleImage: Boolean) {
        val bmp = BitmapUtil.getImage(path)
        if (bmp == null) {
            if (isSingleImage) {
                val color = ColorUtils.getHex(ThemeInstance.theme.accentColor)
                binding.singleImg.setColorFilter(ColorTransparentUtils.transparentColor80(color), PorterDuff.Mode.SRC_IN)
                binding.singleImg.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.border_image_library))
                binding.addSingleImageLayout.show()
                binding.singlePencil.hide()
            }
            else {
                clearPreview(clearFront = true)
            }
        }
        else {
            if (isSingleImage) {
                showImagePreview(binding.singleImg, binding.addSingleImageLayout, binding.singlePencil, bmp)
            }
            else {
                showImagePreview(binding.frontImg, binding.addFrontImageLayout, binding.frontPencil, bmp)
            }
        }
    }

    /**
     * A path that does not decode empties the back slot.
     */
    override fun showBackPreview(path: String?) {
        val bmp = BitmapUtil.getImage(path)
        if (bmp == null) {
            clearPreview(clearFront = false)
        }
        else {
            showImagePreview(binding.backImg, binding.addBackImageLayout, binding.backPencil, bmp)
        }
    }

    /**
     * Restores the empty look: border drawable tinted with the accent color via
     * transparentColor80, "add" layout visible, pencil hidden. Labels are refreshed afterwards.
     */
    override fun clearPreview(clearFront: Boolean) {
        val color = ColorUtils.getHex(ThemeInstance.theme.accentColor)
        if (clearFront) {
            binding.frontImg.setColorFilter(
                ColorTransparentUtils.transparentColor80(color), PorterDuff.Mode.SRC_IN
            )
            binding.frontImg.setImageDrawable(
                ContextCompat.getDrawable(requireActivity(), R.drawable.border_image_library)
            )
            binding.addFrontImageLayout.show()
            binding.frontPencil.hide()
        }
        else {
            binding.backImg.setColorFilter(
                ColorTransparentUtils.transparentColor80(color),
                PorterDuff.Mode.SRC_IN
            )
            binding.backImg.setImageDrawable(
                ContextCompat.getDrawable(requireActivity(), R.drawable.border_image_library)
            )
            binding.addBackImageLayout.show()
            binding.backPencil.hide()
        }
        setCompositionText()
    }

    /**
     * The OK button only hides the overlay. Theme colors are applied again on each call.
     */
    override fun showErrorDialog(header: String, description: String) {
        with(binding.errorDialog) {
            root.show()
            tvTitle.text = header
            tvStatusDialogAccept.text = Localization.translation(TranslationKey.GLOBAL_SHARED_OKGOTIT)
            tvStatusDialogAccept.setOnClickListener {
                root.hide()
            }
            documentErrorDialogConstraint.background.setTint(ColorUtils.parse(ThemeInstance.theme.primaryBackgroundColor))
            tvTitle.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryTextColor))
        }
    }

    /**
     * Repeats the checkPermission steps once access is granted: drop the request fragment, hide
     * the overlay and enable picking.
     */
    override fun permissionGranted(permissionName: String) {
        removePermissionFragment()
        changeCameraPermissionLayoutVisibility(false)
        setListeners()
    }

    /**
     * The presenter decides how to respond to a denial; the request fragment is removed either
     * way.
     */
    override fun permissionDenied(messageDenied: String?, permissionName: String) {
        presenter.permissionDenied()
        removePermissionFragment()
    }

    private fun setDesign() {
        with(binding) {
            root.background.setTint(
                ColorUtils.parse(
                    ThemeInstance.theme.primaryBackgroundColor
                )
            )
            // The RTL flag comes from the presenter and affects only the three "add" layouts.
            setLayoutDirection(presenter.isRTL())
            val color = ColorUtils.getHex(ThemeInstance.theme.accentColor)
            arrayOf(
                singleImg, frontImg, backImg
            ).forEach { it.clearColorFilter() }
            arrayOf(
                singlePlus, frontPlus, backPlus
            ).forEach { it.setColorFilter(ColorTransparentUtils.transparentColor80(color), PorterDuff.Mode.SRC_IN) }
            arrayOf(
                singleImg, frontImg, backImg
            ).forEach { it.setColorFilter(ColorTransparentUtils.transparentColor80(color), PorterDuff.Mode.SRC_IN) }
            // Pencil icons are tinted on their background drawable through
            // BlendModeColorFilterCompat rather than on the image itself.
            arrayOf(
                singlePencil, frontPencil, backPencil
            ).forEach { it.background.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ColorTransparentUtils.transparentColor80(color), BlendModeCompat.SRC_IN)) }

            photoDocumentLibraryTitle.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryTextColor))
            frontText.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryTextColor))
            backText.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryTextColor))
            singleText.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryTextColor))
        }
    }
    private fun setLayoutDirection(isRTL: Boolean) {
        with(binding) {
            val layoutDirectionMode = if (isRTL) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
            addSingleImageLayout.layoutDirection = layoutDirectionMode
            addFrontImageLayout.layoutDirection = layoutDirectionMode
            addBackImageLayout.layoutDirection = layoutDirectionMode
        }
    }
    private fun initScreen() {
        with(binding) {
            updateDocState()
            // The accept button starts disabled until the presenter enables it.
            btnNext.isEnabled = false
            btnNext.setOnClickListener { presenter.onClickAgree() }
        }
    }
    /**
     * Example: docState SINGLE shows singleContainer and hides the front and back containers.
     * TOP_BOTTOM shows front and back, labelled bottom page and top page.
     */
    private fun updateDocState() {
        val isSingle = docState == DocumentState.SINGLE
        binding.singleContainer.visibility = if (isSingle) View.VISIBLE else View.GONE
        binding.backContainer.visibility = if (isSingle) View.GONE else View.VISIBLE
        binding.frontContainer.visibility = if (isSingle) View.GONE else View.VISIBLE
        setCompositionText()
    }
    private fun checkPermission(){
        removePermissionFragment()
        changeCameraPermissionLayoutVisibility(false)
        setListeners()
    }
    private fun setListeners(){
        setupClickListener(binding.frontContainer, ImageType.FRONT)
        setupClickListener(binding.backContainer, ImageType.BACK)
        setupClickListener(binding.singleContainer, ImageType.SINGLE)
    }

    /**
     * A tap is ignored while a request is running or a pick is pending. For example, a quick
     * double tap launches the picker once, because the first tap already set bProcessingImage.
     */
    private fun setupClickListener(container: ConstraintLayout, type: ImageType) {
        container.setOnClickListener {
            if(!presenter.isRequestInProgress() && !bProcessingImage){
                selectedImage = type
                getImageFromLibrary()
            }
        }
    }
    private fun getImageFromLibrary(){
        val photoPickerIntent = Intent(ACTION_PICK)
        photoPickerIntent.type = "image/*"
        // The flag is set before launching so that a second tap arriving meanwhile is rejected.
        bProcessingImage = true
        chooseFileResultLauncher.launch(photoPickerIntent)
    }

    /**
     * Builds a PermissionRequestFragment with this fragment as listener, the permission name and
     * an attempt limit of 4. It is added under PermissionRequestFragment.TAG so
     * removePermissionFragment can find it.
     */
    private fun startPermissionFragment(permission: String) {
        val permissionFragment = PermissionRequestFragment()
        permissionFragment.permissionListener = this
        val bundle = Bundle()
        bundle.putString("PERMISSION NAME", permission)
        bundle.putInt("ATTEMPT_COUNT_MAX", 4)
        permissionFragment.arguments = bundle

        parentFragmentManager.beginTransaction()
            .add(R.id.fragment_permission, permissionFragment, PermissionRequestFragment.TAG)
            .commit()
    }
    /**
     * Returns the commit id, or Log.e's return value when commit throws IllegalStateException (for
     * example after state has been saved), or null when no permission fragment is attached.
     */
    private fun removePermissionFragment(): Int? {
        val permissionFragment: Fragment? =
            parentFragmentManager.findFragmentByTag(PermissionRequestFragment.TAG)
        if (permissionFragment != null) {
            try {
                return parentFragmentManager.beginTransaction().remove(permissionFragment).commit()
            } catch (e: IllegalStateException) {
                return Log.e(TAG, e.toString())
            }
        }
        return null
    }

    private fun changeAcceptBackground(isChecked: Boolean) {
        // The enabled state uses the full gradient and the disabled state the alpha variant; both
        // are tinted with the primary button color through addTint.
        val id = if (isChecked) {
            R.drawable.ic_btn_main_gradient
        } else {
            R.drawable.ic_btn_main_gradient_alpha
        }
        val d = AppCompatResources.getDrawable(requireContext(), id)
        d.addTint(
            ColorUtils.getHex(ThemeInstance.theme.primaryButtonBackgroundColor),
            isChecked
        )
        binding.btnNext.background = d
    }

    private fun setBtnAcceptTextColor(isChecked: Boolean) {
        val color = if (isChecked) {
            ColorUtils.parse(ThemeInstance.theme.primaryButtonTextColor)
        } else {
            // The disabled text uses the button text color passed through transparentColor70.
            ColorTransparentUtils.transparentColor70(ColorUtils.getHex(ThemeInstance.theme.primaryButtonTextColor))
        }
        // The text color is only applied while the fragment is attached to a context.
        if (context != null) {
            binding.btnNext.setTextColor(color)
        }
    }
}

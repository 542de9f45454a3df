/*
 * Shared lifecycle and host plumbing for the flow's fragments. onCreateView inflates and stores
 * the binding, onViewCreated runs setup and then setTranslation, onStop stops the presenter, and
 * onDestroyView drops the binding. Subclasses supply the inflater and the presenter, may register
 * a logo view, and may build their presenter through createPresenter based on their class. Most
 * BaseContract.View calls are passed on to the host activity, which must itself implement
 * BaseContract.View.
 */
package com.sdk.getidlib.ui.global

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.sdk.getidlib.app.utils.gone
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.model.entity.configuration.Logo
import com.sdk.getidlib.presentation.global.BaseContract
import com.sdk.getidlib.ui.common.ActionBarMode
import com.sdk.getidlib.ui.features.guideline.BackGuidelineFragment
import com.sdk.getidlib.ui.features.guideline.FrontGuidelineFragment
import com.sdk.getidlib.ui.features.photo_document.LibraryDocumentFragment
import com.sdk.getidlib.ui.features.video_recording.VideoRecordingFragment

/**
 * Base of the flow's step screens: inflates the binding, runs setup() and then setTranslation() once the view
 * exists, and passes the toolbar, loading and error calls of its presenter on to the activity.
 */
abstract class BaseFragment<VB : ViewBinding, P : BaseContract.Presenter<*>> : Fragment(), BaseContract.View {

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
    abstract val presenter: P

    private var _binding: VB? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    val binding: VB get() = _binding!!

    private var logoImageView: ImageView? = null
    /**
     * Resolved on each call: requireActivity throws while the fragment is detached, and the cast
     * throws if the activity is not a BaseContract.View.
     */
    private val host get() = requireActivity() as BaseContract.View

    abstract fun setup()

    open fun setTranslation() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        bindingInflater(inflater, container, false).also { _binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setup runs first and usually attaches and starts the presenter. setTranslation then
        // writes the texts, which can overwrite any text set during setup.
        setup()
        setTranslation()
    }

    override fun onStop() {
        presenter.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulled after super, so the view hierarchy is not kept past the view's life while the
        // fragment lives on; a new onCreateView sets it again.
        _binding = null
    }

    /**
     * By default a back press goes to the host activity's goBack.
     */
    open fun onBackPressed() = goBack()

    /** The image view that shows the flow's custom logo (see [setLogo]). */
    protected fun setLogoImageView(imageView: ImageView) {
        logoImageView = imageView
    }

    /** The presenter of a step whose screen class says which one it is. */
    @Suppress("UNCHECKED_CAST")
    protected fun createPresenter(): P = GetIDSDK.di!!.presentation.run {
        // Chooses by the runtime class of the fragment, and any class not listed throws
        // IllegalStateException naming it. The cast to P is unchecked, so a mismatch between P and
        // the returned presenter would only surface where the presenter is used.
        when (this@BaseFragment) {
            is FrontGuidelineFragment -> frontPhotoGuideline()
            is BackGuidelineFragment -> backPhotoGuideline()
            is LibraryDocumentFragment -> libraryPhotoDocument()
            is VideoRecordingFragment -> videoRecording()
            else -> throw IllegalStateException("No presenter for ${this@BaseFragment.javaClass.simpleName}")
        }
    } as P

    /** A hidden logo hides the logo view; a custom one is loaded into it. */
    override fun setLogo(logo: Logo?) {
        // Does nothing until setLogoImageView has supplied a view.
        val imageView = logoImageView ?: return
        when {
            // Hidden wins over a custom URL. With neither set, or with a null logo, the view keeps
            // whatever it already shows.
            logo?.isHidden == true -> imageView.gone()
            // Glide is bound to this fragment, so the load follows the fragment's lifecycle.
            logo?.customLogoUrl != null -> Glide.with(this).load(logo.customLogoUrl).into(imageView)
        }
    }

    /**
     * requireContext throws if the fragment is not attached.
     */
    override val viewContext: Context get() = requireContext()

    override fun showToast(message: String) = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()

    override fun setAgreeButtonTitle(title: String) {
        // Only the steps with an agree button show the title.
    }

    override fun finish() = requireActivity().finish()

    /**
     * From here down, each call is passed unchanged to the host activity.
     */
    override fun showLoading() = host.showLoading()
    override fun hideLoading() = host.hideLoading()
    override fun showSendingData() = host.showSendingData()
    override fun hideSendingData() = host.hideSendingData()
    override fun showError(errorMessage: String?) = host.showError(errorMessage)
    override fun showErrorScreen(
        header: String,
        text: String,
        btnText: String?,
        leftBtnText: String?,
        onClickBtn: () -> Unit
    ) = host.showErrorScreen(header, text, btnText, leftBtnText, onClickBtn)
    override fun showFullScreenError(view: View) = host.showFullScreenError(view)
    override fun changeToolbarMode(mode: ActionBarMode) = host.changeToolbarMode(mode)
    override fun changeToolbarTitle(title: String) = host.changeToolbarTitle(title)
    override fun changeToolbarTitle(titleRes: Int) = host.changeToolbarTitle(titleRes)
    override fun showToolbarTitle(show: Boolean) = host.showToolbarTitle(show)
    override fun changeToolbarContentColor(color: String) = host.changeToolbarContentColor(color)
    override fun changeToolbarContentColor(color: Int) = host.changeToolbarContentColor(color)
    override fun setToolbarBackgroundColor(color: Int) = host.setToolbarBackgroundColor(color)
    override fun setTopBarBackgroundColor(color: Int) = host.setTopBarBackgroundColor(color)
    override fun showKeyboard(v: View) = host.showKeyboard(v)
    override fun hideKeyboard() = host.hideKeyboard()
    override fun goBack() = host.goBack()
}

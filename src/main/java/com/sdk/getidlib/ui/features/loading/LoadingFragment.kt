/*
 * Drives the screen shown while the application is sent. The presenter switches between two
 * included layouts: showProgressView hides the error panel and shows the sending panel, and
 * showErrorView does the reverse, so one call shows one panel and hides the other. Try again and
 * close go straight to the presenter, and setTranslation fills every label of both panels.
 */
package com.sdk.getidlib.ui.features.loading

import android.view.LayoutInflater
import android.view.ViewGroup
import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.TranslationKey
import com.sdk.getidlib.app.utils.gone
import com.sdk.getidlib.app.utils.show
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.databinding.FragmentLoadingBinding
import com.sdk.getidlib.presentation.features.loading.LoadingContract
import com.sdk.getidlib.ui.global.BaseFragment

/**
 * Sending the application: its progress, or its failure with "try again" and "close".
 */
class LoadingFragment : BaseFragment<FragmentLoadingBinding, LoadingContract.Presenter>(), LoadingContract.View {

    /**
     * Lazy, so GetIDSDK.di must be set before the presenter is first used.
     */
    override val presenter: LoadingContract.Presenter by lazy { GetIDSDK.di!!.presentation.loading() }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoadingBinding =
        FragmentLoadingBinding::inflate

    override fun setup() {
        binding.loadingError.btnTryAgain.setOnClickListener { presenter.onClickTryAgain() }
        binding.loadingError.btnCancel.setOnClickListener { presenter.onClickCancel() }
        // The view is set before onStart, so the presenter's start can already call
        // showProgressView or showErrorView.
        presenter.setView(this)
        presenter.onStart()
    }

    override fun setTranslation() {
        binding.sendingData.tvSending.text = Localization.translation(TranslationKey.V4_SENDING_DATA)
        with(binding.loadingError) {
            tvError.text = Localization.translation(TranslationKey.ERRORS_SHARED_SOMETHINGWENTWRONG)
            tvErrorDescription.text = Localization.translation(TranslationKey.ERRORS_SHARED_TRYAGAINORCONTACTSUPPORT)
            btnTryAgain.text = Localization.translation(TranslationKey.GLOBAL_SHARED_TRYAGAIN)
            btnCancel.text = Localization.translation(TranslationKey.POPUP__CLOSE)
        }
    }

    override fun showProgressView() {
        binding.loadingError.root.gone()
        binding.sendingData.root.show()
    }

    override fun showErrorView() {
        binding.sendingData.root.gone()
        binding.loadingError.root.show()
    }
}

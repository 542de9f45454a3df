/*
 * Declares the contract between every screen and its presenter. The view side offers loading,
 * sending, error, toolbar, keyboard, logo and back or finish calls. The presenter side takes its
 * view, follows the screen's start and stop, and handles the agree, terms and privacy taps.
 * setView must come before onStart, because the base presenter's onStart already calls the view to
 * set the agree button's title.
 */
package com.sdk.getidlib.presentation.global

import android.content.Context
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.model.entity.configuration.Logo
import com.sdk.getidlib.ui.common.ActionBarMode

/**
 * What every screen (the activity and the step fragments) and every presenter can do.
 */
interface BaseContract {

    interface View {
        val viewContext: Context
        fun showLoading()
        fun hideLoading()
        fun showSendingData()
        fun hideSendingData()
        fun showError(errorMessage: String?)
        /**
         * onClickBtn defaults to doing nothing; the base presenter's already-exists dialog passes
         * no main button text, only the left one.
         */
        fun showErrorScreen(
            header: String,
            text: String,
            btnText: String?,
            leftBtnText: String?,
            onClickBtn: () -> Unit = {},
        )
        fun showFullScreenError(view: android.view.View)
        fun showToast(message: String)
        fun changeToolbarMode(mode: ActionBarMode)
        fun changeToolbarTitle(title: String)
        fun changeToolbarTitle(titleRes: Int)
        fun showToolbarTitle(show: Boolean)
        fun changeToolbarContentColor(color: String)
        fun changeToolbarContentColor(color: Int)
        fun setToolbarBackgroundColor(color: Int)
        fun setTopBarBackgroundColor(color: Int)
        fun showKeyboard(v: android.view.View)
        fun hideKeyboard()
        fun setLogo(logo: Logo?)
        fun setAgreeButtonTitle(title: String)
        fun goBack()
        fun finish()
    }

    interface Presenter<V : View> {
        fun setView(view: V)
        fun onStart()
        fun onStop()
        fun onClickAgree(setupRepository: SetupRepository? = null, showSendingData: Boolean = false)
        fun onClickTermsOfUse()
        fun onClickPrivacyPolicy()
    }
}

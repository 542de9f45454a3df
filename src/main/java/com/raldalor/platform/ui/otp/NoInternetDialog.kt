/*
 * Dialog variant where OK does nothing and cancel asks the screen to dismiss its current dialog
 * through dismissNoInternetDialog.
 */
package com.raldalor.platform.ui.otp

import com.raldalor.platform.ui.dialog.CustomSuccessDialog

class NoInternetDialog(
    private val screen: OtpScreen,
    text1: String,
    text2: String,
    text3: String,
    value4: Int
) : CustomSuccessDialog(screen, text1, text2, text3, value4) {

    override fun onOk() {}

    override fun onCancel() {
        screen.dismissNoInternetDialog(screen.dialog)
    }
}

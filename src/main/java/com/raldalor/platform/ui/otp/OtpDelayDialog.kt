/*
 * Dialog variant whose OK and cancel actions both simply close the dialog with dismiss.
 */
package com.raldalor.platform.ui.otp

import com.raldalor.platform.ui.dialog.CustomSuccessDialog

class OtpDelayDialog(
    screen: OtpScreen,
    text1: String,
    text2: String,
    text3: String,
    value4: Int
) : CustomSuccessDialog(screen, text1, text2, text3, value4) {

    override fun onOk() = dismiss()
    override fun onCancel() = dismiss()
}

package com.sdk.getidlib.ui.global

import androidx.fragment.app.DialogFragment

/**
 * Base of the SDK's dialogs.
 */
internal abstract class BaseDialog : DialogFragment()

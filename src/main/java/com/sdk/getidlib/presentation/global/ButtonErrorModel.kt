/*
 * Pairs a button's title resource with the click listener it triggers.
 */
package com.sdk.getidlib.presentation.global

import android.view.View

data class ButtonErrorModel(
    val titleRes: Int,
    val onClickListener: View.OnClickListener
)

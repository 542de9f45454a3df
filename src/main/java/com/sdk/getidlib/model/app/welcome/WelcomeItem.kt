/*
 * Parcelable welcome entry holding title and description text, an integer icon and a linking-line
 * flag that defaults to true.
 */
package com.sdk.getidlib.model.app.welcome

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WelcomeItem(
    var title: String,
    var description: String,
    var icon: Int,
    var hasLinkingLine: Boolean = true
) : Parcelable

/*
 * Adapter whose dropdown rows show each country string through Localization instead of the raw
 * value.
 */
package com.sdk.getidlib.ui.common

import android.content.Context
import com.sdk.getidlib.app.common.objects.Localization

internal class CountryArrayAdapter(
    context: Context,
    private val layoutResource: Int,
    values: List<String>,
    textColor: Int? = null,
    backgroundColor: Int? = null,
) : CustomArrayAdapter(context, layoutResource, values, textColor, backgroundColor) {

    /**
     * Items must be Strings or the cast throws; when no translation is found, the original string
     * is shown.
     */
    override fun convertItemToString(selectedItem: Any?): String =
        Localization.translatedCountry(selectedItem as String) ?: selectedItem
}

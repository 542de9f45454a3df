/*
 * Converts between Date and two text layouts, yyyy-MM-dd in the US locale and dd-MM-yyyy in an
 * Arabic locale, using one shared formatter for each.
 */
package com.sdk.getidlib.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FormatUtils {
    private const val dateFormat = "yyyy-MM-dd"
    private const val rtlDateFormat = "dd-MM-yyyy"

    private val sdf = SimpleDateFormat(dateFormat, Locale.US)
    private val sdfRTL = SimpleDateFormat(rtlDateFormat, Locale("ar"))

    fun formatDate(date: Date) = sdf.format(date)
    fun formatDateRTL(date: Date) = sdfRTL.format(date)
    fun convertDate(text: String) = parse(text)
    /**
     * Reorders day-first text into year-first, for example "31-12-2020" to "2020-12-31"; unlike
     * parse, unreadable input throws ParseException instead of giving null.
     */
    fun convertDateFromRTL(date: String) = sdfRTL.parse(date)?.let { sdf.format(it) }

    fun parse(dateString: String): Date? {
        var date: Date? = null
        try {
            date = sdf.parse(dateString)
        } catch (exp: ParseException) {

        }
        return date
    }
}

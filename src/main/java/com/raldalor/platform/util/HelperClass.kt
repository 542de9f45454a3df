/*
 * Shared display helpers for the app's screens. They reformat date strings, build countdown text
 * from epoch seconds or milliseconds, shorten large counts with a k/M/B suffix, colour two parts
 * of a TextView, show tinted Snackbars and build Glide request options. They also colour the
 * system bars, mask a number, build a blocking progress dialog, pull a YouTube video id from a
 * link and check connectivity. The functions share no state and each works only on its arguments
 * and receiver. The wrappers at the end forward to the main functions, with @JvmName keeping their
 * JVM signatures apart.
 */
package com.raldalor.platform.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.raldalor.platform.R
import com.google.android.material.snackbar.Snackbar
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.Instant
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * The output is the day, the short month name in the device locale, a comma and the year.
 */
fun formatWithoutDateFromCalenderToShow(inputDate: String): String {
    var outputDate: String = ""
    // 'Z' is quoted, so it is matched as a literal letter rather than read as a zone, and the time
    // is taken as UTC. An empty string is returned when parsing fails.
    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
    inputFormat.timeZone = TimeZone.getTimeZone("UTC")
    val outputFormat = SimpleDateFormat("dd MMM',' yyyy", Locale.getDefault())
    try {
        val date = inputFormat.parse(inputDate)
        outputDate = outputFormat.format(date!!)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return outputDate
}
fun formatWithoutDateFromCalenderToShowfromwallet(inputDate: String): String {
    var outputDate: String = ""
    // No time zone is set here, so the input is read in the device's default zone. Text that does
    // not match this pattern gives an empty string.
    val inputFormat = SimpleDateFormat("yyyy/MM/dd, HH:mm:ss", Locale.getDefault())
    val outputFormat = SimpleDateFormat("dd MMM',' yyyy", Locale.getDefault())
    try {
        val date = inputFormat.parse(inputDate)
        outputDate = outputFormat.format(date)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return outputDate
}
/**
 * The color argument is a colour resource id, resolved through ContextCompat, and both bars get
 * the same colour.
 */
fun Activity.changeStatusBarAndNavigationBarColor(color:Int){
    val window      : Window    =   this.window
    // A window only paints statusBarColor when FLAG_TRANSLUCENT_STATUS is off and
    // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is on, so both flags are set before the colours.
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor  =   ContextCompat.getColor(this, color)
    window.navigationBarColor    =   ContextCompat.getColor(this,color)
}
/**
 * startTimestamp is in epoch seconds and the result starts with a space. For example, a start 7200
 * s from now reaches the hours branch as " 2 hrs".
 */
fun calculateRemainingTime(startTimestamp: Long): String {
    // Convert the start timestamp to an Instant
    val startInstant = Instant.ofEpochSecond(startTimestamp)

    // Get the current time as an Instant
    val currentTimestamp = Instant.now()

    // Calculate the duration between the start and current time
    val duration = Duration.between(currentTimestamp, startInstant)

    // Check if the duration is negative (which means the start time is in the past)
    if (duration.isNegative) {
        return "The tournament has ended"
    }

    // Convert the duration to remaining time
    val remainingTimeInSeconds = duration.seconds
    return when {
        // Each branch uses the largest unit that fits and drops the remainder by integer division,
        // for example 5399 s gives " 89 min".
        remainingTimeInSeconds < 60 -> " $remainingTimeInSeconds sec"
        remainingTimeInSeconds < 3600 -> " ${remainingTimeInSeconds / 60} min"
        remainingTimeInSeconds < 86400 -> " ${remainingTimeInSeconds / 3600} hrs"
        remainingTimeInSeconds < 31536000 -> " ${remainingTimeInSeconds / 86400} days"
        else -> " ${remainingTimeInSeconds / 31536000} years"
    }
}
/**
 * Unlike calculateRemainingTime, this takes an already computed length in milliseconds rather than
 * a start time.
 */
fun calculateRemainingTimes(durationMillis: Long): String {
    // Calculate duration from milliseconds
    val duration = Duration.ofMillis(durationMillis)

    // Check if the duration is negative (which means the start time is in the past)
    if (duration.isNegative) {
        return "The tournament has ended"
    }

    // Extract the remaining time in seconds
    val remainingTimeInSeconds = duration.seconds
    // Each unit is derived from the one before by integer division, so partial units are dropped
    // at every step.
    val remainingTimeInMinutes = remainingTimeInSeconds / 60
    val remainingTimeInHours = remainingTimeInMinutes / 60
    val remainingTimeInDays = remainingTimeInHours / 24

    // Calculate the remaining time breakdown
    val remainingMinutes = remainingTimeInMinutes % 60

    return when {
        remainingTimeInSeconds < 60 -> " $remainingTimeInSeconds sec"
        remainingTimeInMinutes < 60 -> " $remainingTimeInMinutes min"
        // Only the hours branch also shows leftover minutes. For example, 5,400,000 ms is 5400 s,
        // 90 min and 1 hr, with 90 % 60 = 30, giving " 1 hrs 30 min".
        remainingTimeInHours < 24 -> " $remainingTimeInHours hrs $remainingMinutes min"
        remainingTimeInDays < 365 -> " $remainingTimeInDays days"
        else -> "${remainingTimeInDays / 365} years"
    }
}

/**
 * The number is scaled by its power of a thousand and always printed with two decimals. For
 * example, 1234567 has log10 ≈ 6.09, so value 6 and base 2, giving 1234567 / 10^6 as "1.23 M".
 */
fun prettyCount(number: Number): String {
    val suffix = arrayOf("", "k", "M", "B", "T", "P", "E")
    val numValue = number.toDouble()
    // Zero gives negative infinity and a negative number gives NaN here. Both convert to Int
    // values below 3, so they take the plain branch, as does anything under 1000.
    val value = Math.floor(Math.log10(numValue)).toInt()
    val base = value / 3
    // There are seven suffixes, so base tops out at 6. A number of 10^21 or more has no suffix and
    // is printed in full by the plain branch.
    if (value >= 3 && base < suffix.size) {
        return DecimalFormat("#0.00").format(
            numValue / Math.pow(
                10.0,
                (base * 3).toDouble()
            )
        ) + " " + suffix[base]
    } else {
        // Below 1000 the number is printed as is with two decimals, for example 999 becomes
        // "999.00".
        return DecimalFormat("#0.00").format(
            numValue
        )
    }
}
/**
 * The prefix and the text are joined by one space that neither span covers. The prefix colour is
 * the grey resource and the rest is the green resource.
 */
fun setColoredTextView(
    timeTextView: TextView,
    prefix: String,
    remainingText: String,
    context: Context
) {
    // Create a SpannableString for the combined text
    val fullText = "$prefix $remainingText"
    val spannable = SpannableString(fullText)

    // Define colors
    val greyColor = context.getColor(R.color.grey)
    val greenColor = context.getColor(R.color.green)

    // Apply the grey color to the prefix
    spannable.setSpan(
        ForegroundColorSpan(greyColor),
        0,
        prefix.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // Apply the green color to the remaining text
    spannable.setSpan(
        ForegroundColorSpan(greenColor),
        prefix.length + 1, // +1 to start after the space
        fullText.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // Set the TextView text to the spannable
    timeTextView.text = spannable
}

/**
 * This is the same layout as setColoredTextView, but the caller passes resolved colour ints
 * instead of resource lookups.
 */
fun setColoredRemainingTime(
    timeTextView: TextView,
    prefix: String,
    remainingTime: String,
    prefixColor: Int,
    remainingTimeColor: Int
) {
    // Create a SpannableString for the combined text
    val fullText = "$prefix $remainingTime"
    val spannable = SpannableString(fullText)

    // Apply the prefix color to the prefix
    spannable.setSpan(
        ForegroundColorSpan(prefixColor),
        0,
        prefix.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // Apply the remaining time color to the remaining time
    spannable.setSpan(
        ForegroundColorSpan(remainingTimeColor),
        prefix.length + 1, // +1 to start after the space
        fullText.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // Set the TextView text to the spannable
    timeTextView.text = spannable
}

/**
 * The long Snackbar on the given layout gets a fixed tint with white text and action. Pressing the
 * action shows an empty short Snackbar on the same layout.
 */
fun snackBarForRelativeLayout(msg: String, actionButtonName: String,relativeLayout: RelativeLayout) {
    val snackBar : Snackbar = Snackbar.make(relativeLayout, msg,
        Snackbar.LENGTH_LONG
    ).setAction(actionButtonName) {
        val snackBar1 : Snackbar = Snackbar.make(relativeLayout, "", Snackbar.LENGTH_SHORT)
        snackBar1.show()
    }
    snackBar.setBackgroundTint(Color.parseColor("#C41E3A"))
    snackBar.setTextColor(Color.WHITE)
    snackBar.setActionTextColor(Color.WHITE)
    snackBar.show()
}
/**
 * This is identical to snackBarForRelativeLayout except for the fixed background tint.
 */
fun snackBarForRelativeLayoutsuccess(msg: String, actionButtonName: String,relativeLayout: RelativeLayout) {
    val snackBar : Snackbar = Snackbar.make(relativeLayout, msg,
        Snackbar.LENGTH_LONG
    ).setAction(actionButtonName) {
        val snackBar1 : Snackbar = Snackbar.make(relativeLayout, "", Snackbar.LENGTH_SHORT)
        snackBar1.show()
    }
    snackBar.setBackgroundTint(Color.parseColor("#2ED573"))
    snackBar.setTextColor(Color.WHITE)
    snackBar.setActionTextColor(Color.WHITE)
    snackBar.show()
}
/**
 * The options show the progress animation while loading and the placeholder mipmap on failure.
 * They cache both source and resized data on disk, load at high priority and skip the fade
 * animation.
 */
@SuppressLint("CheckResult")
fun Context?.sendGlideRequest() : RequestOptions {
    return RequestOptions()
        .centerCrop()
        .placeholder(R.drawable.progress_animation)
        .error(R.mipmap.placeholder)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .priority(Priority.HIGH)
        .dontAnimate()
        .dontTransform()
}
/**
 * This returns the same options as sendGlideRequest.
 */
fun Context?.sendGlideRequestForProfile() : RequestOptions {
    return RequestOptions()
        .centerCrop()
        .placeholder(R.drawable.progress_animation)
        .error(R.mipmap.placeholder)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .priority(Priority.HIGH)
        .dontAnimate()
        .dontTransform()
}
/**
 * The first two and last two characters are kept and each character between them becomes a star,
 * so "9876543210" gives "98******10". The input must be at least four characters long, or the
 * substring or repeat call throws.
 */
fun Activity.maskmobileNumber(partialAccountNumber: String): String {
    val maskDigitCount = partialAccountNumber.length - 4
    val firstTwoDigit = partialAccountNumber.substring(0, 2)
    val lastTwoDigits = partialAccountNumber.substring(partialAccountNumber.length - 2)
    val mask = "*".repeat(maskDigitCount)

    return (firstTwoDigit + mask
            + lastTwoDigits)
}
/**
 * This is the status-bar-only form of changeStatusBarAndNavigationBarColor, with the same flag
 * handling.
 */
fun Activity.changeStatusColor(color:Int){
    val window      : Window    =   this.window
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor  =   ContextCompat.getColor(this, color)
}
/**
 * The dialog is returned unshown, and the caller must show and dismiss it. Because
 * setCancelable(false) blocks both back press and outside taps, only code can close it.
 */
fun progressDialog(context: Context): Dialog {
    val bottomSheetDialog = Dialog(context)
    val view: View =
        LayoutInflater.from(context).inflate(R.layout.progress_dialog_layout, null)
    bottomSheetDialog.setContentView(view)
    bottomSheetDialog.setCancelable(false)
    // A transparent window background leaves only the inflated layout visible, without the default
    // dialog frame.
    bottomSheetDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    return bottomSheetDialog
}


fun extractVideoId(youTubeUrl: String): String {
    // Each lookbehind anchors the id right after "v/" or "V/", "be/", "?v=" or "&v=", "embed/" or
    // "shorts/". The possessive [\w-]++ then takes letters, digits, underscores and hyphens up to
    // the next other character.
    val pattern =
        "((?<=(v|V)/)|(?<=be/)|(?<=(\\?|\\&)v=)|(?<=embed/)|(?<=shorts/))([\\w-]++)"

    val compiledPattern: Pattern = Pattern.compile(pattern)
    val matcher: Matcher = compiledPattern.matcher(youTubeUrl)

    // Only the first match is used, so "watch?v=abc_12-3&t=5" gives "abc_12-3". Text with no
    // matching marker gives the literal "error".
    if (matcher.find()) {
        return matcher.group()
    } else {
        return "error"
    }
}
fun isNetworkAvailable(context: Context?): Boolean {
    if (context == null) return false
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // On Q and later the active network counts only if it has a cellular, Wi-Fi or Ethernet
    // transport. Any other transport, or no active network, falls through to false.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        if (capabilities != null) {
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    return true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    return true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    return true
                }
            }
        }
    } else {
        // Before Q the check uses NetworkInfo.isConnected of the active network.
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
            return true
        }
    }
    return false
}

/**
 * This overload takes the tint as a colour string. Color.parseColor throws
 * IllegalArgumentException for a string it cannot read.
 */
fun snackBarForRelativeLayout(msg: String, actionButtonName: String,relativeLayout: RelativeLayout,color:String) {
    val snackBar : Snackbar = Snackbar.make(relativeLayout, msg,
        Snackbar.LENGTH_LONG
    ).setAction(actionButtonName) {
        val snackBar1 : Snackbar = Snackbar.make(relativeLayout, "", Snackbar.LENGTH_SHORT)
        snackBar1.show()
    }
    snackBar.setBackgroundTint(Color.parseColor(color))
    snackBar.setTextColor(Color.WHITE)
    snackBar.setActionTextColor(Color.WHITE)
    snackBar.show()
}

fun convertToReadableDate(inputDate: String): String {
    // ZonedDateTime.parse expects ISO date-time text with an offset or zone and throws
    // DateTimeParseException otherwise. The zone of the input is kept and no conversion is made.
    val zonedDateTime = ZonedDateTime.parse(inputDate)
    // English month names are always used here, unlike the device-locale formats above.
    val outputFormatter = DateTimeFormatter.ofPattern("d MMMM, yyyy", Locale.ENGLISH)
    return zonedDateTime.format(outputFormatter)
}

/** Plain-call forms of the extensions above, as the screens call them. */
@JvmName("changeStatusColorOf")
fun changeStatusColor(activity: Activity, color: Int) = activity.changeStatusColor(color)
@JvmName("maskmobileNumberOf")
fun maskmobileNumber(activity: Activity, number: String) = activity.maskmobileNumber(number)
@JvmName("sendGlideRequestOf")
fun sendGlideRequest(context: Context?) = context.sendGlideRequest()
@JvmName("sendGlideRequestForProfileOf")
fun sendGlideRequestForProfile(context: Context?) = context.sendGlideRequestForProfile()
/**
 * The inner progressDialog(this) passes an argument, so it resolves to the top-level function and
 * not back to this extension.
 */
@JvmName("progressDialogOf")
fun Context.progressDialog(): Dialog = progressDialog(this)

/**
 * "2024-03-05T14:07:09.000Z" (or any ISO date-time with a zone) gives "5 March, 2024 02:07 PM" in
 * the device zone; input that does not parse comes back unchanged.
 */
fun convertToReadableDateTimeFromTwo(input: String?): String = try {
    // A null input makes parse throw, which the catch below also handles.
    ZonedDateTime.parse(input).withZoneSameInstant(java.time.ZoneId.systemDefault())
        .format(DateTimeFormatter.ofPattern("d MMMM, yyyy hh:mm a", Locale.ENGLISH))
} catch (e: Exception) {
    // Null comes back as an empty string, and any other unparsable text is returned as given.
    input ?: ""
}

/** Forms the lobby, tournament, wallet and result screens call: extension prettyCount, Int seconds, extension setColoredTextView and snackBarForRelativeLayout. */
@JvmName("prettyCountOf")
fun Number.prettyCount() = prettyCount(this)
fun calculateRemainingTime(startTimestamp: Int) = calculateRemainingTime(startTimestamp.toLong())
@JvmName("setColoredTextViewOf")
fun TextView.setColoredTextView(prefix: String, remainingText: String, context: Context) = setColoredTextView(this, prefix, remainingText, context)
/**
 * The receiver string becomes the message, and this always uses the fixed-tint overload.
 */
@JvmName("snackBarForRelativeLayoutOf")
fun String.snackBarForRelativeLayout(actionButtonName: String, relativeLayout: RelativeLayout) = snackBarForRelativeLayout(this, actionButtonName, relativeLayout)

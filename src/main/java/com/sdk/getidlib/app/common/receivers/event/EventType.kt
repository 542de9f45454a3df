/*
 * Names the four event kinds that EventBroadcastReceiver maps to listener callbacks.
 */
package com.sdk.getidlib.app.common.receivers.event

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
internal enum class EventType : Parcelable {
    EVENT_ERROR, EVENT_START, EVENT_CANCEL, EVENT_COMPLETE;
}

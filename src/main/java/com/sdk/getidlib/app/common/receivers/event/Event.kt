/*
 * Carries one flow event in a parcel: its type, plus the error or the finished application when
 * the type has one.
 */
package com.sdk.getidlib.app.common.receivers.event

import android.os.Parcelable
import androidx.annotation.Keep
import com.sdk.getidlib.model.entity.events.GetIDApplication
import com.sdk.getidlib.model.entity.events.GetIDError
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
internal data class Event(
    var eventType: EventType,
    var errorValue: GetIDError? = null,
    var application: GetIDApplication? = null
) : Parcelable

/*
 * Wraps one EventScreen so that Gson sends it under the event key.
 */
package com.sdk.getidlib.model.entity.events

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FlowEventRequest(
    @Expose
    @SerializedName("event")
    var eventScreen: EventScreen? = null
)

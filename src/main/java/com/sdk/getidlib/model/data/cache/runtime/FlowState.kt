/*
 * Tracks the current flow screen name, the current form title and the list of screen flow items in
 * memory. clean() nulls both strings and replaces the list with a new empty one.
 */
package com.sdk.getidlib.model.data.cache.runtime

import com.sdk.getidlib.model.app.navigation.ScreenFlowItem

class FlowState {

    var currentFlowScreenName: String? = null
        @Suppress("RedundantSetter")
        set(value) {
            field = value
        }
    var currentFormTitle: String? = null
        @Suppress("RedundantSetter")
        set(value) {
            field = value
        }
    var flows: ArrayList<ScreenFlowItem> = arrayListOf()
        @Suppress("RedundantSetter")
        set(value) {
            field = value
        }

    /**
     * Returns the flows field itself, not a copy. It reads the field on each access, so after
     * clean() it gives the new empty list.
     */
    val activeFlows: List<ScreenFlowItem>
        get() = this.flows


    fun clean() {
        currentFlowScreenName = null
        currentFormTitle = null
        flows = arrayListOf()
    }
}

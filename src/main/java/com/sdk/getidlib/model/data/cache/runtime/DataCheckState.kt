/*
 * Keeps the current DataCheckItem in memory. clean() does not mutate the existing instance; it
 * assigns a newly constructed default, so references taken earlier still see the old data.
 */
package com.sdk.getidlib.model.data.cache.runtime

import com.sdk.getidlib.model.app.data_checks.DataCheckItem

class DataCheckState {

    var dataCheckItem: DataCheckItem = defaultDataCheckItem()
        @Suppress("RedundantSetter")
        set(value) {
            field = value
        }

    private fun defaultDataCheckItem(): DataCheckItem {
        return DataCheckItem()
    }

    fun clean() {
        dataCheckItem = defaultDataCheckItem()
    }

}

/*
 * Mutable holder for a data check's type, title, order, processing state and status. Equality and
 * hashing look only at processingState and status, so items that differ just in type, title or
 * order count as the same in sets and maps.
 */
package com.sdk.getidlib.model.app.data_checks

import com.sdk.getidlib.helpers.empty

class DataCheckItem(
    var type: String = String.empty,
    var title: String = String.empty,
    var order: Int? = null,
    var processingState: String = String.empty,
    var status: String = String.empty
) {
    companion object {
        const val DEFAULT_ORDER = 0
    }

    override fun toString(): String {
        return "DataCheckItem String (type=$type, title=$title, order=$order, processingState=$processingState, status=$status)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataCheckItem) return false
        // For example, two items that share a processingState and status are equal even if their
        // titles differ.
        return processingState == other.processingState &&
                status == other.status
    }

    override fun hashCode(): Int {
        // Built from the same fields that equals compares.
        return 31 * processingState.hashCode() + status.hashCode()
    }
}

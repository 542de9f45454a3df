/*
 * Declares the data-check contract: the view shows a title and a list of DataCheckItem rows, and
 * the presenter can end the SDK.
 */
package com.sdk.getidlib.presentation.features.data_check

import com.sdk.getidlib.model.app.data_checks.DataCheckItem
import com.sdk.getidlib.presentation.global.BaseContract

internal interface DataCheckContract {

    interface View : BaseContract.View {
        fun showTitle(title: String)
        fun setItemsList(itemList: MutableList<DataCheckItem>)
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun finishSdk()
    }
}

/*
 * Pairs a welcome view that shows a list of text items with a presenter that advances on next.
 */
package com.sdk.getidlib.presentation.features.welcome

import com.sdk.getidlib.presentation.global.BaseContract

interface WelcomeContract {

    interface View : BaseContract.View {

        fun setItemsList(items: List<String>)
    }

    interface Presenter : BaseContract.Presenter<View> {

        fun next()
    }
}

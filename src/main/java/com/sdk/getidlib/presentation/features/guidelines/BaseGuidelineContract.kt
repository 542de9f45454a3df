/*
 * Contract for the guideline screens. The view adds nothing to the base view, and the presenter
 * handles the agree action and exposes layout direction and document composition.
 */
package com.sdk.getidlib.presentation.features.guidelines

import com.sdk.getidlib.presentation.features.photo_document.DocumentState
import com.sdk.getidlib.presentation.global.BaseContract

interface BaseGuidelineContract {
    interface View : BaseContract.View

    interface Presenter : BaseContract.Presenter<BaseGuidelineContract.View> {
        fun clickAgree()

        fun isRTL(): Boolean
        fun getComposition(): DocumentState
        fun getDefaultComposition(): DocumentState
    }
}

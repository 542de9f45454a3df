/*
 * Shared base for the front and back document action presenters. On start it sets a back-arrow
 * toolbar with an empty title and the custom logo. Subclasses implement takePicture and
 * uploadPhoto and set the screen keys. They can also scale and save a captured bitmap, or insert
 * an extra screen into the flow list that flowRepository holds.
 */
package com.sdk.getidlib.presentation.features.document_action

import android.graphics.Bitmap
import com.sdk.getidlib.app.utils.FileEncodeUtils
import com.sdk.getidlib.helpers.getEmpty
import com.sdk.getidlib.model.app.navigation.ScreenFlowItem
import com.sdk.getidlib.model.data.repository.document_action.DocumentActionRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.presentation.global.BasePresenterImpl
import com.sdk.getidlib.ui.common.ActionBarMode
import java.io.File

internal abstract class DocumentActionPresenter(private val repository: DocumentActionRepository,
                                                private val setupRepository: SetupRepository) :
        BasePresenterImpl<DocumentActionContract.View>(), DocumentActionContract.Presenter {

    override lateinit var view: DocumentActionContract.View
    override var formTitleScreen: String? = null

    override fun onStart() {
        super.onStart()
        view.changeToolbarMode(ActionBarMode.BACK)
        view.changeToolbarTitle(String.getEmpty())
        view.setLogo(setupRepository.getCustomLogo())
    }

    /**
     * Scales the bitmap with one FileEncodeUtils instance, writes it to path with a second one and
     * returns the written file.
     */
    protected fun scaleAndStoreImage(image: Bitmap, path: String): File {
        val scaledCroppedBitmapImage = FileEncodeUtils().scaleDocumentImage(image)
        return FileEncodeUtils().getImageFile(path, scaledCroppedBitmapImage)
    }

    /**
     * Inserts the screen at the index of the next flow screen. An existing equal item leaves the
     * list unchanged, but the list is still written back.
     */
    protected fun addFlowItem(flowItemKey: String) {
        val flowItem = ScreenFlowItem(flowItemKey, true)
        val flowList = flowRepository.getActiveFlows() as MutableList<ScreenFlowItem>
        if (!flowList.contains(flowItem)) {
            val newIdx = flowRepository.getIndexNextScreen()
            // An index of -1 means no next screen is known yet. The method refreshes the current
            // flow screen and calls itself, recursing until an index is found.
            if (newIdx != -1) {
                flowList.add(newIdx, flowItem)
            } else {
                // No next screen known yet: refresh the current flow screen and retry
                updateCurrentFlowScreen()
                addFlowItem(flowItemKey)
                return
            }
        }
        flowRepository.updateFlowsList(flowList)
    }
}

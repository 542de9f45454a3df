/*
 * A one-button message dialog that shows a header, a message and an optional icon, and closes when
 * its OK button is tapped. newInstance packs the texts and an optional button colour into the
 * fragment arguments. onCreate copies them into fields, or falls back to the saved instance state
 * when there are no arguments. onSaveInstanceState writes the fields back under the same keys.
 * initViews then pushes the fields into the inflated layout.
 */
package com.sdk.getidlib.ui.dialog.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.sdk.getidlib.R
import com.sdk.getidlib.app.utils.ColorTransparentUtils
import com.sdk.getidlib.ui.global.BaseDialog

internal class MessageDialog : BaseDialog(), View.OnClickListener {

    private var header = ""
    private var message = ""
    private var buttonColor: String? = null
    /**
     * Set only from a bundle; newInstance never stores it, so dialogs built there read false and
     * hide the icon.
     */
    private var withIcon = false
    private var iconRes = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments win over saved state, so the saved bundle is read only when the fragment has
        // no arguments at all.
        if (arguments != null) {
            header = arguments?.getString(headerKey, "") ?: ""
            message = arguments?.getString(messageKey, "") ?: ""
            buttonColor = arguments?.getString(buttonColorKey)
            withIcon = arguments?.getBoolean(withIconKey) ?: false
            // The icon resource is read only when the icon is enabled, so iconRes stays 0
            // otherwise.
            if (withIcon) iconRes = arguments?.getInt(iconResKey) ?: 0
        } else if (savedInstanceState != null) {
            header = savedInstanceState.getString(headerKey, "")
            message = savedInstanceState.getString(messageKey, "")
            buttonColor = savedInstanceState.getString(buttonColorKey)
            withIcon = savedInstanceState.getBoolean(withIconKey)
            if (withIcon) iconRes = savedInstanceState.getInt(iconResKey)
        }
    }

    /**
     * Uses the same keys as onCreate, so the saved-state branch there can restore exactly these
     * five values.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(headerKey, header)
        outState.putString(messageKey, message)
        outState.putString(buttonColorKey, buttonColor)
        outState.putBoolean(withIconKey, withIcon)
        outState.putInt(iconResKey, iconRes)
        super.onSaveInstanceState(outState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_message, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The views are filled before the base class's own onViewCreated runs.
        initViews(view)
        super.onViewCreated(view, savedInstanceState)
    }


    /**
     * Only the OK button is registered with this listener, and tapping it dismisses the dialog.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.button_ok -> dismiss()
        }
    }

    private fun initViews(view: View) {
        val header: TextView = view.findViewById(R.id.header)
        val message: TextView = view.findViewById(R.id.message)
        val btnOk: TextView? = view.findViewById(R.id.button_ok)
        val icon: ImageView = view.findViewById(R.id.icon)

        header.text = this.header
        message.text = this.message
        // The colour is applied only when one was supplied; without one the button keeps the
        // colour from its layout.
        if (buttonColor != null && btnOk != null) btnOk.setTextColor(ColorTransparentUtils.transparentColor60(buttonColor!!))
        btnOk!!.setOnClickListener(this)
        // When the icon is off the view is GONE rather than INVISIBLE, so it takes no space in the
        // layout.
        if (withIcon) {
            icon.visibility = View.VISIBLE
            icon.setImageResource(iconRes)
        } else {
            icon.visibility = View.GONE
        }
    }


    companion object {
        private const val headerKey = "header"
        private const val messageKey = "message"
        private const val buttonColorKey = "buttonColor"
        private const val withIconKey = "withIcon"
        private const val iconResKey = "iconRes"

        fun newInstance(
            header: String,
            message: String,
            buttonColor: String? = null
        ): MessageDialog {

            return MessageDialog().apply {
                // withIcon and iconRes are not put here, so a missing Bundle boolean reads as
                // false and the icon stays hidden.
                arguments = Bundle().apply {
                    putString(headerKey, header)
                    putString(messageKey, message)
                    putString(buttonColorKey, buttonColor)
                }
            }
        }
    }
}

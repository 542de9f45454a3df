/*
 * A full-screen yes/cancel confirmation dialog that shows itself as soon as it is constructed.
 * Subclasses supply what each of the two buttons does.
 */
package com.raldalor.platform.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import com.raldalor.platform.R
import com.google.android.material.card.MaterialCardView

abstract class CustomAlertDialog(mContext:Context,title:String):Dialog(mContext,R.style.MyCustomTheme){
    abstract fun onYes()
    abstract fun onNo()
    init {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.alert_dialog)
        val titl = findViewById<AppCompatTextView>(R.id.tvMassage)
        titl.text = title
        val yes = findViewById<MaterialCardView>(R.id.cvYes)
        yes.setOnClickListener {
            onYes()
        }
        val cancel = findViewById<MaterialCardView>(R.id.cvCancel)
        cancel.setOnClickListener {
            onNo()
        }
        // The back button and outside taps cannot close the dialog, and neither click listener
        // dismisses it, so onYes and onNo must call dismiss themselves.
        setCancelable(false)
        // The current window attributes are copied so that only width and height change, which
        // makes the dialog fill the screen.
        val lWindowParams = WindowManager.LayoutParams()
        lWindowParams.copyFrom(window!!.attributes)
        lWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        lWindowParams.height = WindowManager.LayoutParams.MATCH_PARENT
        window!!.attributes = lWindowParams
        window!!.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
        // Because the dialog is shown from init, it is visible before a subclass's own property
        // initializers run. Those properties only matter once a button is tapped.
        show()
    }
}

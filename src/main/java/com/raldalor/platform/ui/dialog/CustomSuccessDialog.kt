/*
 * A full-screen result dialog with a title, message, image and one action button, shown as soon as
 * it is constructed. The action card calls onOk. A cross icon that calls onCancel appears only for
 * two exact button labels. Tapping the message copies it to the clipboard and shows a short toast.
 * Back presses and outside taps cannot cancel the dialog, so the subclass's callbacks must dismiss
 * it.
 */
package com.raldalor.platform.ui.dialog

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.raldalor.platform.R
import com.google.android.material.card.MaterialCardView

abstract class CustomSuccessDialog(mContext: Context,title: String ,msg:String,buttonName:String,image:Int):Dialog(mContext,R.style.MyCustomTheme){
    abstract fun onOk()
    abstract fun onCancel()
    init {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.common_success_dialog)
        val tvMsg = findViewById<TextView>(R.id.tv_message)
        val tvTitle = findViewById<TextView>(R.id.tv_success)
        val ok = findViewById<MaterialCardView>(R.id.cv_okay)
        ok.setOnClickListener { onOk() }
        val cancelBtn = findViewById<AppCompatImageView>(R.id.iv_cross)
        // The match is exact and case-sensitive: "Add Coins Now" shows the cross, while "Add coins
        // now" or any other label hides it and leaves onCancel unreachable.
        if (buttonName == "Add Coins Now" || buttonName == "Try Again"){
            cancelBtn.visibility = View.VISIBLE
        }else{
            cancelBtn.visibility =View.GONE
        }
        cancelBtn.setOnClickListener {
            onCancel()
        }
        tvMsg.text = msg
        // Tapping copies the whole msg string, under the clip label "Code".
        tvMsg.setOnClickListener {
            copyToClipboard(msg)
        }
        tvTitle.text = title
        val btn = findViewById<TextView>(R.id.tv_started)
        btn.text = buttonName
        val iv = findViewById<ImageView>(R.id.iv_like)
        // image must be a drawable resource id.
        iv.setImageResource(image)
        setCancelable(false)
        val lWindowParams = WindowManager.LayoutParams()
        lWindowParams.copyFrom(window!!.attributes)
        lWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        lWindowParams.height = WindowManager.LayoutParams.MATCH_PARENT
        window!!.attributes = lWindowParams
        window!!.setGravity(Gravity.CENTER)
        window!!.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
        show()
    }

    private fun copyToClipboard(msg: String) {
        // ContextCompat.getSystemService can return null, and in that case the safe call skips
        // setting the clip.
        val myClipboard: ClipboardManager? =
            ContextCompat.getSystemService(context, ClipboardManager::class.java)

        val myClip: ClipData = ClipData.newPlainText("Code", msg)
        myClipboard?.setPrimaryClip(myClip)
        Toast.makeText(context, "Code is copied", Toast.LENGTH_SHORT).show()
    }
}

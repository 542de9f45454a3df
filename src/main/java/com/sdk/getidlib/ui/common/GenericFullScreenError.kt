/*
 * Full-screen error view. init inflates its layout into this ConstraintLayout and caches the close
 * button, title, subtitle and primary button. setUp then stores both callbacks, applies theme
 * colors from ThemeInstance, fills in the texts, and shows or hides each button. Each visible
 * button runs its callback and then sets this whole view gone. Buttons get no click listener until
 * setUp runs.
 */
package com.sdk.getidlib.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sdk.getidlib.R
import com.sdk.getidlib.app.common.objects.ThemeInstance
import com.sdk.getidlib.app.utils.hide
import com.sdk.getidlib.app.utils.show
import com.sdk.getidlib.helpers.gone
import com.sdk.getidlib.utils.ColorUtils
import com.sdk.getidlib.utils.makeButtonBackgroundDrawable

internal class GenericFullScreenError @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private val closeButton: View
    private val title: TextView
    private val subTitle: TextView
    private val buttonPrimary: Button
    private lateinit var onPrimaryAction: () -> Unit
    private lateinit var onSecondaryAction: () -> Unit

    init {
        // Passing true attaches the inflated children to this view, so the findViewById calls
        // below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_generic_full_screen_error, this, true)
        closeButton = findViewById(R.id.full_screen_error_x_button)
        title = findViewById(R.id.full_screen_error_title)
        subTitle = findViewById(R.id.full_screen_error_subtitle)
        buttonPrimary = findViewById(R.id.full_screen_error_button_primary)
    }

    fun setUp(
        titleText: String,
        description: String,
        mainAction: String?,
        secondaryActionName: String?,
        onPrimaryAction: () -> Unit,
        onSecondaryAction: () -> Unit
    ) {
        this.onPrimaryAction = onPrimaryAction
        this.onSecondaryAction = onSecondaryAction

        // Colors are parsed from the theme strings on every setUp call, so a theme change shows up
        // on the next call.
        setBackgroundColor(ColorUtils.parse(ThemeInstance.theme.primaryBackgroundColor))
        title.text = titleText
        subTitle.text = description
        title.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryTextColor))
        subTitle.setTextColor(ColorUtils.parse(ThemeInstance.theme.secondaryTextColor))
        // A null or empty label hides the button instead of showing a blank one.
        if (!mainAction.isNullOrEmpty()) {
            buttonPrimary.text = mainAction
            buttonPrimary.setBackgroundDrawable(makeButtonBackgroundDrawable(resources))
            buttonPrimary.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryButtonTextColor))
            buttonPrimary.setOnClickListener {
                onPrimaryAction()
                // The callback runs first, and then the whole error screen is dismissed.
                gone()
            }
            buttonPrimary.show()
        } else {
            buttonPrimary.hide()
        }

        // The secondary name decides only whether the close button is visible; its text is never
        // applied.
        if (!secondaryActionName.isNullOrEmpty()) {
            closeButton.setOnClickListener {
                onSecondaryAction()
                gone()
            }
            closeButton.show()
        } else {
            closeButton.gone()
        }
    }
}

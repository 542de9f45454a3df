/*
 * A constraint-layout card that inflates its own welcome layout and fills an icon, a title and a
 * description through a single setData call.
 */
package com.sdk.getidlib.ui.features.welcome

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.sdk.getidlib.R

class WelcomeCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The child lookups are lazy so they run on first use, after init has inflated the layout and
     * the children exist.
     */
    private val iconImageView by lazy {
        findViewById<AppCompatImageView>(R.id.welcomeCardIcon)
    }
    private val titleTextView by lazy {
        findViewById<AppCompatTextView>(R.id.welcomeCardTitle)
    }
    private val descriptionTextView by lazy {
        findViewById<AppCompatTextView>(R.id.welcomeCardDescription)
    }

    init {
        inflate(context, R.layout.card_welcome, this)
    }

    fun setData(title: String, description: String, @DrawableRes icon: Int) {
        titleTextView.text = title
        descriptionTextView.text = description
        // Passing a null theme loads the drawable without resolving theme attributes.
        iconImageView.setImageDrawable(ResourcesCompat.getDrawable(resources, icon, null))
    }

}

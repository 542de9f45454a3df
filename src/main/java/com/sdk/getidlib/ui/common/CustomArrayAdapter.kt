/*
 * ArrayAdapter over a string list whose dropdown rows are reused or inflated as TextViews,
 * optionally recolored, and labeled through an overridable conversion hook.
 */
package com.sdk.getidlib.ui.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

internal open class CustomArrayAdapter(
    context: Context,
    private val layoutResource: Int,
    private val values: List<String>,
    private val textColor: Int? = null,
    private val backgroundColor: Int? = null,
) : ArrayAdapter<String>(context, layoutResource, values) {

    /**
     * Reads straight from the constructor list.
     */
    override fun getItem(position: Int) = values[position]

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createViewFromResource(convertView, parent, layoutResource, position)
    }

    private fun createViewFromResource(
        convertView: View?,
        parent: ViewGroup,
        layoutResource: Int,
        position: Int
    ): View {
        // Reuses convertView when given; otherwise inflates without attaching, because the
        // dropdown parent adds the row itself.
        val view = convertView?.let { it }
            ?: LayoutInflater.from(parent.context).inflate(layoutResource, parent, false)
        // The layout root must be a TextView or this cast throws.
        view as TextView
        // Colors are applied only when set, so a null color leaves a recycled view's previous
        // color in place.
        backgroundColor?.let { view.setBackgroundColor(it) }
        textColor?.let { view.setTextColor(it) }
        view.text = convertItemToString(getItem(position))

        return view
    }

    /**
     * Subclasses override this; the default assumes every item is a String.
     */
    open fun convertItemToString(selectedItem: Any?): String {
        return selectedItem as String
    }
}

/*
 * Lists guideline rules, one row each. Every row inflates its own binding and shows one rule's
 * text in the theme's secondary text colour, laid out in the direction chosen when the adapter is
 * built. The row count is the rule count, so an empty list shows nothing.
 */
package com.sdk.getidlib.ui.features.guideline

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sdk.getidlib.app.common.objects.ThemeInstance
import com.sdk.getidlib.databinding.ItemGuidelineRulesBinding
import com.sdk.getidlib.ui.common.recycler.CommonVH
import com.sdk.getidlib.utils.ColorUtils

/**
 * The rules of a guideline screen, one a row, right to left for RTL languages.
 */
class GuidelineRulesAdapter(
    private val rules: List<String>,
    private val activity: Activity,
    private val isRTL: Boolean
) : RecyclerView.Adapter<CommonVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CommonVH(ItemGuidelineRulesBinding.inflate(LayoutInflater.from(activity), parent, false))

    override fun onBindViewHolder(holder: CommonVH, position: Int) {
        (holder.binding as ItemGuidelineRulesBinding).tvGuidelineRule.apply {
            text = rules[position]
            // The colour is read from the current theme on every bind.
            setTextColor(ColorUtils.parse(ThemeInstance.theme.secondaryTextColor))
            layoutDirection = if (isRTL) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        }
    }

    override fun getItemCount() = rules.size
}

/*
 * Styles a four-step progress indicator for the current step: that step's circle is filled and its
 * label turned white, while each earlier step among the first three gets a check mark and its
 * following divider is marked done. setCurrentStep is the only entry point; it applies the active
 * styling first, then the done styling, and both do nothing when the context is null. Nothing here
 * resets styling, so a step marked earlier keeps its look.
 */
package com.sdk.getidlib.utils

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.sdk.getidlib.R
import com.sdk.getidlib.databinding.LayoutFlowStepsBinding

class FlowStepsUiAdapter {
    companion object {
        fun setCurrentStep(stepsBinding: LayoutFlowStepsBinding, context: Context?, step: Int){
            setActiveStep(stepsBinding, context, step)
            setStepDone(stepsBinding, context, step)
        }

        private fun setStepDone(stepsBinding: LayoutFlowStepsBinding, context: Context?, step: Int){
            // The nested checks mark steps cumulatively: step 3 checks steps 1 and 2 and their
            // dividers, and step 1 or lower marks nothing.
            if(context != null && step > 1){
                // Clearing the number leaves the check drawable as the only content of the circle.
                stepsBinding.tvStep1.text = ""
                stepsBinding.tvStep1.background = AppCompatResources.getDrawable(context, R.drawable.sdk_step_circle_check)
                stepsBinding.ivDivider1.setImageResource(R.drawable.sdk_step_divider_done)
                if(step > 2) {
                    stepsBinding.tvStep2.text = ""
                    stepsBinding.tvStep2.background = AppCompatResources.getDrawable(context, R.drawable.sdk_step_circle_check)
                    stepsBinding.ivDivider2.setImageResource(R.drawable.sdk_step_divider_done)
                    if(step > 3) {
                        stepsBinding.tvStep3.text = ""
                        stepsBinding.tvStep3.background = AppCompatResources.getDrawable(context, R.drawable.sdk_step_circle_check)
                        stepsBinding.ivDivider3.setImageResource(R.drawable.sdk_step_divider_done)
                    }
                }
            }
        }

        private fun setActiveStep(stepsBinding: LayoutFlowStepsBinding, context: Context?, step: Int){
            if(context == null) {
                return
            }
            val whiteColor = ContextCompat.getColor(context, R.color.whiteColor)
            // Values outside 1 to 4 match no branch, so only the done marks apply; e.g. step 5
            // checks steps 1 to 3 and fills no circle.
            when(step) {
                1 -> {
                    stepsBinding.tvStep1.background = AppCompatResources.getDrawable(context, R.drawable.sdk_step_circle_done)
                    stepsBinding.tvStep1.setTextColor(whiteColor)
                }
                2 -> {
                    stepsBinding.tvStep2.background = AppCompatResources.getDrawable(context, R.drawable.sdk_step_circle_done)
                    stepsBinding.tvStep2.setTextColor(whiteColor)
                }
                3 -> {
                    stepsBinding.tvStep3.background = AppCompatResources.getDrawable(context, R.drawable.sdk_step_circle_done)
                    stepsBinding.tvStep3.setTextColor(whiteColor)
                }
                4 -> {
                    stepsBinding.tvStep4.background = AppCompatResources.getDrawable(context, R.drawable.sdk_step_circle_done)
                    stepsBinding.tvStep4.setTextColor(whiteColor)
                }
            }
        }
    }
}

/*
 * Renders a document guideline screen from values each subclass supplies: a title, a list of rule
 * strings and an agree action. Subclasses also declare an illustration file name. The layout comes
 * from FragmentSelfieGuidelineBinding. setup first fills the views, then attaches this view to the
 * presenter and starts it, and last applies theme colours.
 */
package com.sdk.getidlib.ui.features.guideline

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.ThemeInstance
import com.sdk.getidlib.app.common.objects.TranslationKey
import com.sdk.getidlib.databinding.FragmentSelfieGuidelineBinding
import com.sdk.getidlib.presentation.features.guidelines.BaseGuidelineContract
import com.sdk.getidlib.ui.global.BaseFragment
import com.sdk.getidlib.utils.ColorUtils

abstract class BaseGuidelineFragment: BaseFragment<FragmentSelfieGuidelineBinding, BaseGuidelineContract.Presenter>(), BaseGuidelineContract.View {

    abstract fun getSvg(): String
    abstract fun getRules(): List<String>
    abstract fun getTitle(): String

    abstract fun clickAgree()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSelfieGuidelineBinding =
        FragmentSelfieGuidelineBinding::inflate

    /**
     * setViews runs before setView and onStart, so getTitle and isRTL query the presenter before
     * it is attached to this view.
     */
    override fun setup() {
        setLogoImageView(binding.ivPoweredby)
        setViews()

        presenter.setView(this)
        presenter.onStart()

        setDesign()
    }

    override fun setTranslation() {}

    private fun setDesign(){
        // Each theme colour string goes through ColorUtils.parse, and the tint recolours the
        // button's existing background drawable.
        binding.btnChooseDocument.background.setTint(ColorUtils.parse(ThemeInstance.theme.primaryButtonBackgroundColor))
        binding.btnChooseDocument.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryButtonTextColor))
        binding.tvGuidelineTitle.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryTextColor))
    }

    private fun setViews(){
        binding.rulesList.layoutManager = LinearLayoutManager(requireContext())
        // The rules are read once, when the adapter is built, so later results of getRules appear
        // only if setup runs again.
        binding.rulesList.adapter = GuidelineRulesAdapter(getRules(), requireActivity(), presenter.isRTL())

        binding.btnChooseDocument.setOnClickListener{ clickAgree() }
        binding.btnChooseDocument.text = Localization.translation(TranslationKey.GLOBAL_SHARED_OKGOTIT)
        binding.tvGuidelineTitle.text = getTitle()
    }
}

/*
 * Shows a form as a list of fields in a RecyclerView and passes the user's edits to a presenter
 * from the DI container. setup builds the adapter, hands the presenter this view and the title
 * taken from the arguments, then starts it. The presenter answers through the View methods that
 * fill the adapter's lists. Rows call back through RecyclerActionListener, either to pick a file
 * through the system picker or to report changes. onUpdateData then sends the full item list back
 * to the presenter.
 */
package com.sdk.getidlib.ui.features.form

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sdk.getidlib.R
import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.ThemeInstance
import com.sdk.getidlib.app.common.objects.TranslationKey
import com.sdk.getidlib.app.utils.ColorTransparentUtils
import com.sdk.getidlib.app.utils.addTint
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.databinding.FragmentFormFieldsMainBinding
import com.sdk.getidlib.helpers.gone
import com.sdk.getidlib.helpers.visible
import com.sdk.getidlib.model.app.form.FormField
import com.sdk.getidlib.presentation.features.form.FormFieldsContract
import com.sdk.getidlib.ui.activity.GetIdActivity
import com.sdk.getidlib.ui.common.recycler.RecyclerActionListener
import com.sdk.getidlib.ui.global.BaseFragment
import com.sdk.getidlib.utils.BundleExtractorDelegate
import com.sdk.getidlib.utils.ColorUtils
import com.sdk.getidlib.utils.FilePath
import java.io.IOException

internal class FormFieldsFragmentMain :
    BaseFragment<FragmentFormFieldsMainBinding, FormFieldsContract.Presenter>(),
    FormFieldsContract.View, RecyclerActionListener {

    /**
     * Resolved on first access; if GetIDSDK.di has not been set by then, the !! throws
     * NullPointerException.
     */
    override val presenter: FormFieldsContract.Presenter by lazy {
        GetIDSDK.di!!.presentation.formFields()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFormFieldsMainBinding =
        FragmentFormFieldsMainBinding::inflate

    // Reads the form title from the fragment arguments, falling back to an empty string
    private val formTitle: String by BundleExtractorDelegate { thisRef: Fragment ->
        val result = thisRef.arguments?.get(ARG_FORM_TITLE) ?: ""
        // A missing argument becomes an empty title, but a non-String value fails fast instead of
        // being converted.
        if (result !is String) {
            throw ClassCastException("Property $ARG_FORM_TITLE has different class type")
        }
        result
    }

    private lateinit var recyclerAdapter: FormFieldsAdapter

    /**
     * Remembers which row asked for a file between getFile and the picker result; NO_POSITION
     * means no request is pending.
     */
    private var currentPosition = RecyclerView.NO_POSITION

    /**
     * Registered as a property initializer because AndroidX requires result launchers to be
     * registered before the fragment is created.
     */
    private val chooseFileResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                try {
                    // A result with no URI, or a URI that FilePath cannot resolve to a file, ends
                    // the callback without touching any row.
                    val file = FilePath.from(requireContext(), result.data?.data ?: return@registerForActivityResult)
                    // file size in megabytes
                    val size = file?.length()?.div(1000000) ?: return@registerForActivityResult

                    when {
                        // Size is in whole megabytes, truncated: 5,999,999 bytes gives 5 and is
                        // accepted, 6,000,000 gives 6 and is rejected. A null file ends the
                        // callback before this point.
                        size >= 6 -> {
                            // The oversized file is not stored; the row is redrawn and
                            // currentPosition stays set until the next getFile overwrites it.
                            recyclerAdapter.notifyItemChanged(currentPosition)
                            showToast(Localization.translation(TranslationKey.PROFILEDATA_FORM_FILETOOBIG))
                        }
                        currentPosition != RecyclerView.NO_POSITION -> {
                            // Attaches the file to the row, redraws it, clears the pending
                            // position, and then pushes the whole list to the presenter.
                            recyclerAdapter.itemList[currentPosition].file = file
                            recyclerAdapter.notifyItemChanged(currentPosition)
                            currentPosition = RecyclerView.NO_POSITION
                            onUpdateData()
                        }
                    }
                } catch (e: IOException) {
                    // A read failure is only logged, so the row keeps its previous file.
                    e.printStackTrace()
                }
            }
        }

    override fun onStart() {
        super.onStart()
        changeToolbarContentColor(ThemeInstance.theme.primaryTextColor)
    }


    /**
     * setViews has to run before presenter.onStart: recyclerAdapter is lateinit and throws if a
     * presenter callback reaches it first.
     */
    override fun setup() {
        setViews()
        presenter.setView(this)
        presenter.setFormTitle(formTitle)
        presenter.onStart()
        setDesign()

        // The cast assumes the host is GetIdActivity; any other host throws ClassCastException.
        if (presenter.isRTL())
            (activity as GetIdActivity).setRTLDirection(presenter.getLocale(), true)
    }

    override fun onResume() {
        // Runs on every resume and replaces the listeners, so focusing either container hides the
        // keyboard.
        handleKeyBoardVisibility()
        super.onResume()
    }

    override fun onStop() {
        setToolbarBackgroundColor(R.color.transparentColor)
        super.onStop()
    }

    private fun handleKeyBoardVisibility() {
        listOf(binding.editFieldsContainer, binding.formContainer)
            .forEach { viewStop ->
                viewStop.setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) return@setOnFocusChangeListener
                    hideKeyboard()
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


    override fun setTranslation() {
        binding.apply {
            // When prefill is required, the prefill header replaces the normal form title.
            tvPageTitle.text = if (presenter.isPrefillRequired()) {
                Localization.translation(TranslationKey.PROFILEDATA_FORM_PREFILL_HEADER)
            } else {
                Localization.translation(TranslationKey.PROFILEDATA_FORM_TITLE)
            }
            // With a consent hint, the hint becomes the first subtitle and the normal subheader
            // moves to the second one; without it, the second subtitle is hidden.
            if (presenter.isConsentHintRequired()) {
                tvPageSubtitle.text =
                    Localization.translation(TranslationKey.PROFILEDATA_FORM_SUBHEADER_HINT)
                tvPageSubtitle2.visible()
                tvPageSubtitle2.text =
                    Localization.translation(TranslationKey.PROFILEDATA_FORM_SUBHEADER)
            } else {
                tvPageSubtitle.text =
                    Localization.translation(TranslationKey.PROFILEDATA_FORM_SUBHEADER)
                tvPageSubtitle2.gone()
            }

            btnAccept.text = Localization.translation(TranslationKey.GLOBAL_SHARED_CONTINUE)
        }
    }

    override fun setAgreeButtonTitle(title: String) {
        binding.btnAccept.text = title
    }

    override fun showFields(fields: ArrayList<FormField>) {
        // Replaces the adapter's list with the presenter's list, so rows and later onUpdateData
        // calls work on that same list.
        recyclerAdapter.itemList = fields
    }

    override fun preLoadSexListToDropDown(sexList: ArrayList<String>) {
        recyclerAdapter.sexList = sexList
    }

    override fun preLoadCountriesToDropDown(countryList: List<String>) {
        recyclerAdapter.countryList = countryList
    }

    override fun changeAcceptButtonState(isChecked: Boolean) {
        binding.apply {
        }
    }

    override fun doValidation() {
        with(binding.recyclerView) {
            // The adapter receives the RecyclerView itself, so validation can reach the row views.
            recyclerAdapter.initiateValidation(this)
        }
    }

    override fun onHideKeyboard() {
        hideKeyboard()
    }

    override fun onUpdateData() {
        val fieldMap = recyclerAdapter.itemList
        // Always sends the whole item list, not only the changed row.
        presenter.formFieldsUpdated(fieldMap)
    }

    override fun getFile(position: Int) {
        // Saved before launching so the result callback knows which row the picked file belongs
        // to.
        currentPosition = position
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/*|application/pdf"
            val mimetypes = arrayOf("image/*", "application/pdf")
            // EXTRA_MIME_TYPES limits the picker to images and PDFs.
            putExtra(Intent.EXTRA_MIME_TYPES, mimetypes)
        }
        chooseFileResultLauncher.launch(Intent.createChooser(intent, "Select Picture"))
    }

    private fun setDesign() {
        binding.apply {
            formContainer.setBackgroundColor(ColorUtils.parse(ThemeInstance.theme.primaryBackgroundColor))
            tvPageTitle.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryTextColor))
            tvPageSubtitle.setTextColor(ColorUtils.parse(ThemeInstance.theme.secondaryTextColor))
            tvPageSubtitle2.setTextColor(ColorUtils.parse(ThemeInstance.theme.secondaryTextColor))
            btnAccept.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryButtonTextColor))
            val drawable = AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.sdk_btn_main_bg
            )

            // The initial design always tints the button in its checked state.
            drawable.addTint(
                ColorUtils.getHex(ThemeInstance.theme.primaryButtonBackgroundColor),
                true
            )
            btnAccept.background = drawable
        }
    }

    private fun setViews() {
        // Registers this fragment as the rows' action listener, so row events call back into it.
        recyclerAdapter = FormFieldsAdapter(presenter.isRTL()).also {
            it.actionListener = this
        }

        binding.apply {
            with(recyclerView) {
                setHasFixedSize(true)
                // With nested scrolling off, the list scrolls with its container and does not
                // scroll on its own.
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(this.context)
                adapter = recyclerAdapter
            }

            btnAccept.setOnClickListener {
                presenter.onClickAgree()
            }
        }
    }

    /**
     * Rebuilds the button background tinted with the theme colour, in its checked or unchecked
     * state.
     */
    private fun changeAcceptBackground(isChecked: Boolean) {
        val drawable = AppCompatResources.getDrawable(
            requireContext(),
            R.drawable.sdk_btn_main_bg
        )

        drawable.addTint(
            ColorUtils.getHex(ThemeInstance.theme.primaryButtonBackgroundColor),
            isChecked
        )
        binding.btnAccept.background = drawable
    }

    private fun setBtnAcceptTextColor(isChecked: Boolean) {
        val textColor = if (isChecked) {
            ColorUtils.parse(ThemeInstance.theme.primaryButtonTextColor)
        } else {
            // The unchecked state uses the theme button text colour at 70% transparency.
            ColorTransparentUtils.transparentColor70(ColorUtils.getHex(ThemeInstance.theme.primaryButtonTextColor))
        }
        // The colour is only applied while the fragment has a context.
        context?.let {
            binding.btnAccept.setTextColor(textColor)
        }
    }

    companion object {
        /**
         * The key under which create stores the id that formTitle reads back.
         */
        private const val ARG_FORM_TITLE = "arg_form_id"

        fun create(
            fieldId: String
        ) = FormFieldsFragmentMain().apply {
            arguments = Bundle().apply {
                putString(ARG_FORM_TITLE, fieldId)
            }
        }
    }
}

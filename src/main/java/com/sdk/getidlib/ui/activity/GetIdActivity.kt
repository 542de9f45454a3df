/*
 * Runs the SDK's fragment-based flow inside one activity that acts as the view for a presenter
 * contract. During setup it reads launch parameters from the intent, hands them to the presenter,
 * and then carries out the presenter's requests for toolbar modes, colors, loading overlays, error
 * dialogs and full-screen error pages. Toolbar state is split in two: changeToolbarMode only
 * forwards to the presenter, while the separate mode methods set the menu item's visibility, the
 * toolbar's visibility and the icon mode that onPrepareOptionsMenu reads. Back presses go first to
 * a visible error screen, then to a fragment that handles back presses, and otherwise to the
 * presenter with the back-stack count.
 */
package com.sdk.getidlib.ui.activity

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.os.LocaleList
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.activity.enableEdgeToEdge
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updateLayoutParams
import com.sdk.getidlib.R
import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.ThemeInstance
import com.sdk.getidlib.app.common.objects.TranslationKey
import com.sdk.getidlib.app.utils.gone
import com.sdk.getidlib.app.utils.hide
import com.sdk.getidlib.app.utils.isVisible
import com.sdk.getidlib.app.utils.setTextColor
import com.sdk.getidlib.app.utils.setVisibility
import com.sdk.getidlib.app.utils.show
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.databinding.ActivityGetidBinding
import com.sdk.getidlib.helpers.visible
import com.sdk.getidlib.model.app.auth.AcceptableDocuments
import com.sdk.getidlib.model.app.auth.Label
import com.sdk.getidlib.model.app.auth.ProfileData
import com.sdk.getidlib.model.entity.configuration.Logo
import com.sdk.getidlib.presentation.activity.GetIdContract
import com.sdk.getidlib.presentation.activity.GetIdPresenter
import com.sdk.getidlib.ui.common.ActionBarMode
import com.sdk.getidlib.ui.common.ClickActionMenuListener
import com.sdk.getidlib.ui.common.CustomMenuIconMode
import com.sdk.getidlib.ui.dialog.message.MessageDialog
import com.sdk.getidlib.ui.features.signature.SignatureFragment
import com.sdk.getidlib.ui.global.BaseActivity
import com.sdk.getidlib.ui.listener.OnBackPressedListener
import com.sdk.getidlib.ui.listener.OnGlobalErrorDismissListener
import com.sdk.getidlib.utils.ColorUtils
import com.sdk.getidlib.utils.createSolidButtonSelectorStateDrawable
import com.sdk.getidlib.utils.makeButtonSelector
import java.util.Locale

/**
 * Binding and presenter types come from BaseActivity's generics; this class supplies the inflater
 * and the presenter instance.
 */
internal class GetIdActivity : BaseActivity<ActivityGetidBinding, GetIdContract.Presenter>(),
    GetIdContract.View {

    /**
     * Assigned in setup, so showKeyboard and hideKeyboard do nothing before setup has run.
     */
    private var inputMethodManager: InputMethodManager? = null

    /**
     * Hex string taken from the primary button background in setBaseColors; showError passes it to
     * the dialog only when it is non-null.
     */
    private var primaryColor: String? = null
    private var accentColor: String? = null

    override val bindingInflater: (LayoutInflater) -> ActivityGetidBinding =
        ActivityGetidBinding::inflate

    /**
     * Resolved on first access; the !! throws if GetIDSDK.di is still null at that moment.
     */
    override val presenter: GetIdContract.Presenter by lazy {
        GetIDSDK.di!!.presentation.activity()
    }

    /**
     * Captured in onCreateOptionsMenu; it stays null until the menu exists, which is why the
     * toolbar mode methods use a safe call on it.
     */
    private var menuItem: MenuItem? = null

    /**
     * Read by onPrepareOptionsMenu to pick the action icon; the plus and done toolbar modes switch
     * it.
     */
    private var customMenuIconMode = CustomMenuIconMode.PLUS

    var selfieStartingInfoShown = false

    /**
     * Stores the custom action item first so the presenter's initial toolbar mode can show or hide
     * it; returning true displays the menu.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_activity_main, menu)
        menuItem = menu?.findItem(R.id.action_custom)
        presenter.setFirstActionBarMode()
        return true
    }

    /**
     * Edge-to-edge is turned on before super.onCreate, and binding is only read after it; the
     * insets listener then keeps content out from under the system bars.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge() // Enables edge-to-edge mode
        super.onCreate(savedInstanceState)
        applySystemInsets(binding.rootLayout) // Apply insets to root layout
    }

    /**
     * Turns system bar insets into margins on the root layout. For example, a top status bar inset
     * of 24 px becomes topMargin = 24 px. Returning CONSUMED stops the same insets from reaching
     * child views, so they are not applied twice.
     */
    private fun applySystemInsets(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = systemBars.top
                leftMargin = systemBars.left
                bottomMargin = systemBars.bottom
                rightMargin = systemBars.right
            }
            WindowInsetsCompat.CONSUMED
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        resetSignatureFragmentOnConfigurationChange(newConfig)
    }

    /**
     * Acts only when the last fragment in the manager's list is a SignatureFragment. Detaching and
     * attaching it rebuilds its view for the new configuration, and commitNow makes the detach
     * finish before the attach. Portrait gives the back toolbar and landscape hides it; other
     * orientation values leave the toolbar unchanged.
     */
    private fun resetSignatureFragmentOnConfigurationChange(newConfig: Configuration) {
        val currentFragment = supportFragmentManager.fragments.lastOrNull()

        if (currentFragment is SignatureFragment) {
            supportFragmentManager.beginTransaction().detach(currentFragment).commitNow()
            supportFragmentManager.beginTransaction().attach(currentFragment).commitNow()

            when (newConfig.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> changeToolbarMode(ActionBarMode.BACK)

                Configuration.ORIENTATION_LANDSCAPE -> changeToolbarMode(ActionBarMode.HIDE)
            }
        }
    }

    /**
     * The !! requires the inflated menu to contain action_custom; the icon is re-chosen on every
     * prepare, so it follows the latest customMenuIconMode.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val plusIconId = when (customMenuIconMode) {
            CustomMenuIconMode.PLUS -> R.drawable.ic_add_white
            CustomMenuIconMode.DONE -> R.drawable.ic_done
        }
        val menuItem = menu?.findItem(R.id.action_custom)!!
        menuItem.icon = ContextCompat.getDrawable(this, plusIconId)

        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Home uses the same back path as the toolbar's back button, and the custom action goes to the
     * presenter. Both return true to mark the item handled; other items fall through to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()

            R.id.action_custom -> presenter.onClickActionMenu()

            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }

    /**
     * Order matters here. The theme and light status bar icons are set first. Setup stops before
     * any presenter use when the SDK's DI is missing. The view is attached before init and
     * onStart, which may call back into it, and the intent data is pushed before onStart.
     */
    override fun setup() {
        setTheme(R.style.GetIdTheme)

        WindowInsetsControllerCompat(
            window,
            window.decorView.rootView
        ).isAppearanceLightStatusBars = true
        if (GetIDSDK.di == null) return

        presenter.setView(this)

        presenter.init(this)
        setupFragmentManager()

        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        initToolbar()

        setupDataToPresenter()

        presenter.onStart()

        addMetadata()
    }

    /**
     * Null or blank messages are dropped silently. Before setBaseColors has run, primaryColor is
     * null and the dialog is built without a color.
     */
    override fun showError(errorMessage: String?) {
        if (errorMessage.isNullOrBlank()) return

        val dialogTitle = getString(R.string.error)

        val colorHex = primaryColor

        if (colorHex != null) {
            MessageDialog.newInstance(
                dialogTitle,
                errorMessage,
                colorHex
            ).show(supportFragmentManager, "error_dialog")
        } else {
            MessageDialog.newInstance(
                dialogTitle,
                errorMessage
            ).show(supportFragmentManager, "error_dialog")
        }
    }

    override fun clearFragmentManager() {
        clearBackStackFragments()
    }

    /**
     * The click-blocking overlay is shown and removed together with the progress bar, so touches
     * behind the spinner follow the same lifecycle.
     */
    override fun showLoading() {
        with(binding) {
            progressBar.show()
            loadingClickBlockingOverlay.show()
        }
    }

    override fun hideLoading() {
        with(binding) {
            progressBar.gone()
            loadingClickBlockingOverlay.gone()
        }
    }

    /**
     * The title is re-read from Localization on every show, so it reflects the current
     * translation.
     */
    override fun showSendingData() {
        binding.sendingDataView.root.show()
        binding.sendingDataView.sendingDataTitle.text =
            Localization.translation(TranslationKey.V4_SENDING_DATA)
    }

    override fun hideSendingData() {
        binding.sendingDataView.root.hide()
    }

    override fun changeToolbarMode(mode: ActionBarMode) {
        presenter.changeToolbarMode(mode)
    }

    override fun changeToolbarTitle(title: String) {
        binding.tvToolbarTitle.text = title
    }

    override fun changeToolbarTitle(titleRes: Int) {
        binding.tvToolbarTitle.text = getString(titleRes)
    }

    override fun showToolbarTitle(show: Boolean) {
        binding.tvToolbarTitle.setVisibility(show)
    }

    /**
     * Parses the color text once for the back icon tint and once for the title; the Int overload
     * below resolves a string resource holding such text.
     */
    override fun changeToolbarContentColor(color: String) {
        binding.also { binding ->
            binding.ibBackButton.drawable.setTint(ColorUtils.parse(color))
            binding.tvToolbarTitle.setTextColor(color)
        }
    }

    override fun changeToolbarContentColor(color: Int) {
        val stringColor = getString(color)
        changeToolbarContentColor(stringColor)
    }

    /**
     * Takes a color resource id, resolved through ContextCompat; the private String overload
     * further down takes a hex value instead.
     */
    override fun setToolbarBackgroundColor(@ColorRes color: Int) {
        binding.toolbar.setBackgroundColor(
            ContextCompat.getColor(
                this,
                color
            )
        )
    }

    /**
     * Expects an already resolved ColorInt. It makes both rounded corner views visible and tints
     * their backgrounds.
     */
    override fun setTopBarBackgroundColor(@ColorInt color: Int) {
        binding.run {
            toolbarLeftRoundedCorner.visible()
            toolbarRightRoundedCorner.visible()
            toolbarLeftRoundedCorner.background.setTint(color)
            toolbarRightRoundedCorner.background.setTint(color)
        }
    }

    override fun showKeyboard(v: View) {
        inputMethodManager?.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Uses the root layout's window token, so the keyboard is hidden whichever view holds focus,
     * and only when the manager reports it is active.
     */
    override fun hideKeyboard() {
        inputMethodManager
            ?.let {
                if (it.isActive) {
                    it.hideSoftInputFromWindow(binding.rootLayout.windowToken, 0)
                }
            }
    }

    /**
     * Removes earlier children first, so the container holds at most one error view at a time.
     */
    override fun showFullScreenError(view: View) {
        binding.fullScreenErrorContainer.removeAllViews()
        binding.fullScreenErrorContainer.visible()
        binding.fullScreenErrorContainer.addView(view)
    }

    /**
     * Runs on the UI thread, so callers on other threads can use it. Colors come from
     * ThemeInstance at call time. An empty or null action hides its button. For example,
     * mainAction "Retry" with secondaryAction null shows only Retry. Retry's click notifies
     * dismiss listeners, runs okayAction and hides the screen.
     */
    override fun showErrorScreen(
        title: String,
        description: String,
        mainAction: String?,
        secondaryAction: String?,
        okayAction: () -> Unit,
    ) {
        runOnUiThread {
            val errorScreen = binding.errorScreen

            changeToolbarContentColor(ThemeInstance.theme.primaryTextColor)

            errorScreen.root.setBackgroundColor(
                ColorUtils.parse(ThemeInstance.theme.primaryBackgroundColor)
            )

            errorScreen.tvPageTitle.text = title
            errorScreen.tvPageSubtitle.text = description

            errorScreen.tvPageTitle.setTextColor(
                ColorUtils.parse(
                    ThemeInstance.theme.primaryTextColor
                )
            )
            errorScreen.tvPageSubtitle.setTextColor(
                ColorUtils.parse(
                    ThemeInstance.theme.secondaryTextColor
                )
            )

            // The main button gets a selector whose normal and pressed drawables use the primary
            // background and primary hover colors.
            if (mainAction.isNullOrEmpty()) {
                errorScreen.tvMain.hide()
            } else {
                errorScreen.tvMain.text = mainAction
                errorScreen.tvMain.setBackgroundDrawable(
                    makeButtonSelector(
                        createSolidButtonSelectorStateDrawable(
                            ColorUtils.parse(ThemeInstance.theme.primaryButtonBackgroundColor),
                            resources
                        ),
                        createSolidButtonSelectorStateDrawable(
                            ColorUtils.parse(ThemeInstance.theme.primaryButtonHoverBackgroundColor),
                            resources
                        )
                    )
                )

                errorScreen.tvMain.setTextColor(
                    ColorUtils.parse(
                        ThemeInstance.theme.primaryButtonTextColor
                    )
                )

                errorScreen.tvMain.setOnClickListener {
                    triggerGlobalErrorDismissListener()
                    okayAction()
                    errorScreen.root.gone()
                }

                errorScreen.tvMain.show()
            }

            if (secondaryAction.isNullOrEmpty()) {
                errorScreen.tvSecondary.gone()
            } else {
                errorScreen.tvSecondary.text = secondaryAction
                errorScreen.tvSecondary.setBackgroundDrawable(
                    makeButtonSelector(
                        createSolidButtonSelectorStateDrawable(
                            ColorUtils.parse(ThemeInstance.theme.secondaryButtonBackgroundColor),
                            resources
                        ),
                        createSolidButtonSelectorStateDrawable(
                            ColorUtils.parse(ThemeInstance.theme.secondaryButtonHoverBackgroundColor),
                            resources
                        )
                    )
                )

                errorScreen.tvSecondary.setTextColor(
                    ColorUtils.parse(
                        ThemeInstance.theme.secondaryButtonTextColor
                    )
                )

                // Unlike the main action, the secondary action notifies no listeners and closes
                // the whole activity.
                errorScreen.tvSecondary.setOnClickListener {
                    errorScreen.root.gone()
                    finish()
                }

                errorScreen.tvSecondary.show()
            }

            errorScreen.root.show()
        }
    }

    /**
     * The hide and gone modes differ only in the view utility used on the toolbar; both hide the
     * custom action item.
     */
    override fun hideToolbarMode() {
        menuItem?.hide()
        binding.toolbar.hide()
    }

    override fun backToolbarMode() {
        menuItem?.hide()
        binding.toolbar.show()
    }

    /**
     * Plus and done show the action item and only switch the icon mode; onPrepareOptionsMenu
     * applies the icon.
     */
    override fun plusToolbarMode() {
        menuItem?.show()
        binding.toolbar.show()
        customMenuIconMode = CustomMenuIconMode.PLUS
    }

    override fun doneToolbarMode() {
        menuItem?.show()
        binding.toolbar.show()
        customMenuIconMode = CustomMenuIconMode.DONE
    }

    override fun goneToolbarMode() {
        menuItem?.hide()
        binding.toolbar.gone()
    }

    /**
     * Walks fragments from the most recently added and notifies every ClickActionMenuListener, not
     * just the top one.
     */
    override fun onClickActionMenu() {
        supportFragmentManager.fragments.reversed().forEach {
            if (it is ClickActionMenuListener) {
                it.onActionMenuPressed()
            }
        }
    }

    /**
     * The primary button color is stored as hex for error dialogs. The status bar takes the
     * primary background, with light-bar appearance chosen when that color is not dark, so the
     * icons stay readable.
     */
    override fun setBaseColors(
        primaryBackgroundColor: String,
        primaryTextColor: String,
        accentColor: String,
        primaryButtonBackgroundColor: String,
    ) {
        this.accentColor = accentColor
        this.primaryColor = ColorUtils.getHex(primaryButtonBackgroundColor)

        // Set default status bar color
        val backgroundColor = ColorUtils.parse(primaryBackgroundColor)

        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = backgroundColor

            val lightStatusBars = !ColorUtils.isDark(backgroundColor)

            WindowInsetsControllerCompat(
                this,
                this.decorView.rootView
            ).isAppearanceLightStatusBars = lightStatusBars

            setBackgroundColor(primaryBackgroundColor)
        }
    }

    override fun setLogo(logo: Logo?) { }

    /**
     * An open error screen takes priority: it is closed and fragments are told it was dismissed.
     * Otherwise the first OnBackPressedListener in list order, which is the earliest added,
     * handles the press. With no such fragment, goBack runs.
     */
    override fun onBackPressed() {
        if (binding.errorScreen.root.isVisible()) {
            binding.errorScreen.root.gone()
            triggerGlobalErrorDismissListener()
            return
        }

        supportFragmentManager.fragments.find { fragment ->
            fragment is OnBackPressedListener
        }?.also { fragment ->
            (fragment as OnBackPressedListener).onBackPressed()
        } ?: goBack()
    }

    /**
     * The presenter receives the current back-stack entry count and decides what back means.
     */
    override fun goBack() {
        val countOfFragments = supportFragmentManager.backStackEntryCount

        presenter.backPressed(countOfFragments)
    }

    /**
     * Notifies every fragment that implements the listener, in list order.
     */
    private fun triggerGlobalErrorDismissListener() {
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment is OnGlobalErrorDismissListener) {
                fragment.onGlobalErrorDismissed()
            }
        }
    }

    /**
     * Changes the resources configuration object in place and sets the process-wide default Locale
     * and LocaleList. The toolbar is forced to RTL, or reset to LTR only when it is not already
     * LTR.
     */
    fun setRTLDirection(locale: Locale, isRTL: Boolean) {
        val config = resources.configuration
        config.setLocale(locale)
        Locale.setDefault(locale)
        config.setLayoutDirection(locale)
        LocaleList.setDefault(LocaleList(locale))
        applicationContext.createConfigurationContext(config)

        if (isRTL) {
            binding.toolbar.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else if (binding.toolbar.layoutDirection != View.LAYOUT_DIRECTION_LTR) {
            binding.toolbar.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
    }

    /**
     * Null or blank input leaves the root background unchanged.
     */
    private fun setBackgroundColor(colorHex: String?) {
        colorHex?.takeIf { it.isNotBlank() }
            ?.also {
                binding.rootLayout.setBackgroundColor(ColorUtils.parse(it))
            }
    }


    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        binding.ibBackButton.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Reads string extras by the companion keys; all but the URL may be null, and orEmpty makes
     * the URL non-null. Parcelable extras reach the presenter only when present. The external id
     * is set before setData.
     */
    private fun setupDataToPresenter() {
        val token = intent.getStringExtra(TOKEN)
        val apiKey = intent.getStringExtra(API_KEY)
        val customerId = intent.getStringExtra(CUSTOMER_ID)
        val externalId = intent.getStringExtra(EXTERNAL_ID)
        val url = intent.getStringExtra(URL_KEY).orEmpty()
        val flowName = intent.getStringExtra(FLOW_NAME)
        val locale = intent.getStringExtra(LOCALE)
        val dictionary = intent.getStringExtra(DICTIONARY)
        val metadata = intent.getParcelableExtra<Label>(METADATA)
        if (metadata != null) {
            presenter.setMetadataLabel(metadata)
        }
        val profileData = intent.getParcelableExtra<ProfileData>(PROFILE_DATA)
        if (profileData != null) {
            presenter.setProfileData(profileData)
        }
        val acceptableDocuments = intent.getParcelableExtra<AcceptableDocuments>(ACCEPTABLE_DOCUMENTS)
        if (acceptableDocuments != null) {
            presenter.setAcceptableDocumentsByClient(acceptableDocuments)
        }
        presenter.setExternalId(externalId)
        presenter.setData(
            token,
            apiKey,
            customerId,
            url,
            flowName,
            locale,
            dictionary
        )
    }

    private fun setToolbarBackgroundColor(colorHex: String) {
        binding.toolbar.setBackgroundColor(ColorUtils.parse(colorHex))
    }

    /**
     * Sends the app's version name, the first configured locale and the device's ANDROID_ID. If
     * the package lookup fails, the trace is printed and no metadata is sent.
     */
    private fun addMetadata() {
        try {
            val pInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)
            val version = pInfo.versionName
            val locale = ConfigurationCompat.getLocales(resources.configuration).get(0)
            val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

            presenter.addMetadata(version, locale, androidId)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Intent extra keys; the code that launches this activity must use the same strings for
     * setupDataToPresenter to find the values.
     */
    companion object {
        const val TOKEN = "token"
        const val CUSTOMER_ID = "customer_id"
        const val EXTERNAL_ID = "externalId"
        const val API_KEY = "api_key"
        const val FLOW_NAME = "flow_name"
        const val URL_KEY = "url"
        const val LOCALE = "locale"
        const val DICTIONARY = "dictionary"
        const val METADATA = "metadata"
        const val PROFILE_DATA = "profile_data"
        const val ACCEPTABLE_DOCUMENTS = "acceptable_documents"
    }
}

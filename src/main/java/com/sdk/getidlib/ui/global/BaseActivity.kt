package com.sdk.getidlib.ui.global

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.sdk.getidlib.app.navigation.NavigatorListener
import com.sdk.getidlib.app.navigation.SupportFragmentNavigator
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.presentation.global.BaseContract

/**
 * Base of the SDK's activity: shows its binding, runs setup(), and places the flow's screens in its container
 * through the router's navigator while it is in front.
 */
abstract class BaseActivity<VB : ViewBinding, P : BaseContract.Presenter<*>> : AppCompatActivity(), BaseContract.View {

    abstract val bindingInflater: (LayoutInflater) -> VB
    abstract val presenter: P
    lateinit var binding: VB

    private val navigator by lazy {
        SupportFragmentNavigator().initNavigator(this, supportFragmentManager, object : NavigatorListener {
            override fun currentScreen(screenKey: String) = hideKeyboard()
        })
    }

    override val viewContext: Context get() = this

    abstract fun setup()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindingInflater(layoutInflater)
        // setup() may set the theme, which must precede the window's content.
        setup()
        setContentView(binding.root)
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        GetIDSDK.di?.ciceroneNavigation?.navigatorHolder()?.setNavigator(navigator)
    }

    override fun onPause() {
        GetIDSDK.di?.ciceroneNavigation?.navigatorHolder()?.removeNavigator()
        super.onPause()
    }

    override fun onStop() {
        presenter.onStop()
        super.onStop()
    }

    protected fun setupFragmentManager() {
        GetIDSDK.di?.ciceroneNavigation?.navigatorHolder()?.setNavigator(navigator)
    }

    protected fun clearBackStackFragments() {
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun showToast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

    override fun setAgreeButtonTitle(title: String) {
        // The activity has no agree button; the steps show it.
    }
}

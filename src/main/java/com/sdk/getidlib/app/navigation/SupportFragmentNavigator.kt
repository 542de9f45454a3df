/*
 * Builds a Cicerone SupportAppNavigator that places SDK fragments into the R.id.container view,
 * tells an optional listener the key of each screen it creates, runs fragment transactions right
 * away instead of leaving them queued, and gives every transaction the SDK's custom animations.
 */
package com.sdk.getidlib.app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.sdk.getidlib.R
import ru.terrakok.cicerone.android.support.SupportAppNavigator
import ru.terrakok.cicerone.android.support.SupportAppScreen
import ru.terrakok.cicerone.commands.Command

/**
 * Класс navigator для базовой навигации на экраны в SDK
 */
internal class SupportFragmentNavigator {

    /**
     * Метод для инициализации navigation
     *
     * @param activity activity
     * @param fragmentManager менеджер фрагментов
     * @param navigatorListener listener для отслеживания перехода на экраны
     * @return SupportAppNavigator
     */
    fun initNavigator(
        activity: FragmentActivity,
        fragmentManager: FragmentManager,
        navigatorListener: NavigatorListener?
    ): SupportAppNavigator {
        return object : SupportAppNavigator(activity, fragmentManager, R.id.container) {

            override fun createFragment(screen: SupportAppScreen?): Fragment {
                val screenKey = screen?.screenKey

                // Null or blank screen keys are skipped, so the listener only ever receives a
                // non-blank key, and it is notified before the fragment is built.
                if (!screenKey.isNullOrBlank())
                    navigatorListener?.currentScreen(screenKey)

                return super.createFragment(screen)
            }

            override fun applyCommands(commands: Array<out Command>?) {
                super.applyCommands(commands)

                // Forces the transactions committed by the parent class to run now, so the
                // fragment manager's state already matches the router commands when this method
                // returns.
                fragmentManager.executePendingTransactions()
            }

            override fun setupFragmentTransaction(
                command: Command?,
                currentFragment: Fragment?,
                nextFragment: Fragment?,
                fragmentTransaction: FragmentTransaction?
            ) {
                super.setupFragmentTransaction(command, currentFragment, nextFragment, fragmentTransaction)

                // Sets the enter, exit, pop-enter and pop-exit animations in that order; the pop
                // pair plays when the back stack is popped.
                fragmentTransaction?.setCustomAnimations(
                    R.anim.sdk_enter_animation,
                    R.anim.sdk_exit_animation,
                    R.anim.sdk_pop_enter_animation,
                    R.anim.sdk_pop_exit_animation
                )
            }
        }
    }
}

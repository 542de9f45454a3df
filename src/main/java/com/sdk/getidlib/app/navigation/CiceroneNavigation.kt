package com.sdk.getidlib.app.navigation

import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.NavigatorHolder

/**
 * Класс для навигации между экранами в SDK
 */
internal class CiceroneNavigation {

    /**
     * The holder and the router come from this one lazily built Cicerone, so a navigator set on
     * the holder receives this router's commands.
     */
    private val cicerone: Cicerone<FlowRouter> by lazy { DI.createCicerone() }

    /**
     * Метод для получения navigation holder
     *
     * @return navigation holder
     */
    fun navigatorHolder(): NavigatorHolder = cicerone.navigatorHolder

    /**
     * Метожд для получения router
     *
     * @return router
     */
    fun router(): FlowRouter = cicerone.router
}

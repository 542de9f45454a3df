/*
 * Hilt application class that, in onCreate, stores the default SharedPreferences, the application
 * context and itself in companion fields so code outside injection can reach them. These fields
 * are filled only once onCreate has run, so reading appContext before then throws
 * UninitializedPropertyAccessException.
 */
package com.raldalor.platform.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class MyApplication : Hilt_MyApplication() {

    override fun onCreate() {
        super.onCreate()
        default_pre = PreferenceManager.getDefaultSharedPreferences(this)
        appContext = applicationContext;
        instance = this
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    companion object {

        @Volatile
        private var instance: MyApplication? = null

        lateinit var appContext: Context
            private set
        var default_pre: SharedPreferences? = null
        var editor: SharedPreferences.Editor? = null

        private const val TAG = "FlipCoin"

        fun getInstance(): MyApplication =
            instance ?: synchronized(this) {
                instance ?: MyApplication().also { instance = it }
            }
    }
}

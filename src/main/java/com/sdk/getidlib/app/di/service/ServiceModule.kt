/*
 * Exposes one LocalBroadcastManager, obtained from the given context when the module is
 * constructed.
 */
package com.sdk.getidlib.app.di.service

import android.content.Context

import androidx.localbroadcastmanager.content.LocalBroadcastManager

internal class ServiceModule(context: Context) : ServiceComponent {

	override val localBroadcast: LocalBroadcastManager = LocalBroadcastManager.getInstance(context)
}

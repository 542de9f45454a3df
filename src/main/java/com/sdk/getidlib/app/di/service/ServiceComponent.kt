/*
 * Provides a LocalBroadcastManager; DI builds it as ServiceModule from context.
 */
package com.sdk.getidlib.app.di.service

import androidx.localbroadcastmanager.content.LocalBroadcastManager

interface ServiceComponent {

	val localBroadcast: LocalBroadcastManager
}

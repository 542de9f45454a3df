/*
 * Exposes the two network services: the app service and the JWT service.
 */
package com.sdk.getidlib.app.di.network

import com.sdk.getidlib.model.data.service.AppService
import com.sdk.getidlib.model.data.service.JwtService

interface NetworkComponent {

	fun appService(): AppService

	fun appJwtService(): JwtService
}

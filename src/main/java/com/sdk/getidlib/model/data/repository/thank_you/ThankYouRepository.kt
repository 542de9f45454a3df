/*
 * Marker interface with no members, implemented by ThankYouRepositoryImpl.
 */
package com.sdk.getidlib.model.data.repository.thank_you

interface ThankYouRepository

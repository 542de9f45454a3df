/*
 * Holds a ThankYouState but exposes no members of its own.
 */
package com.sdk.getidlib.model.data.repository.thank_you

import com.sdk.getidlib.model.data.cache.runtime.ThankYouState

class ThankYouRepositoryImpl(
    private val state: ThankYouState
) : ThankYouRepository

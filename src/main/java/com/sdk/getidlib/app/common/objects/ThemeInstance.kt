package com.sdk.getidlib.app.common.objects

import com.sdk.getidlib.model.entity.configuration.Theme

/**
 * The theme of the running flow, set from its configuration.
 */
object ThemeInstance {
    var theme: Theme = Theme()
}

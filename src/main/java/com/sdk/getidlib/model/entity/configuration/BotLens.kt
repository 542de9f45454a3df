package com.sdk.getidlib.model.entity.configuration

/**
 * The configuration's bot detection settings; the SDK reads none of them.
 */
class BotLens

package com.sdk.getidlib.model.entity.configuration

/**
 * The configuration's Android-only settings; the SDK reads none of them.
 */
class AndroidPlatformSpecific

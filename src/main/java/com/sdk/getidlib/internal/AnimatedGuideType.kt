package com.sdk.getidlib.internal

/**
 * Type of automatic capturing guide for the SDK screens.
 */
enum class AnimatedGuideType {
    FRONT, BACK, SINGLE, SELFIE
}

package com.sdk.obvizo.internal

/**
 * Type of automatic capturing guide for the SDK screens.
 */
enum class AnimatedGuideType {
    FRONT, BACK, SINGLE, SELFIE
}

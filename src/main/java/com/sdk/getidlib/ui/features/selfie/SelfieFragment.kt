package com.sdk.getidlib.ui.features.selfie

/**
 * The selfie step.
 */
internal typealias SelfieFragment = SelfieFragmentMain

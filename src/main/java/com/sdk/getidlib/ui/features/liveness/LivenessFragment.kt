package com.sdk.getidlib.ui.features.liveness

/**
 * The liveness step.
 */
internal class LivenessFragment : LivenessFragmentMain()

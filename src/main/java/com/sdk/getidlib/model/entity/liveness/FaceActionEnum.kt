/*
 * Enumerates face actions, each constant carrying a camel-case string in action, such as
 * CLOSE_EYES holding "closeEyes".
 */
package com.sdk.getidlib.model.entity.liveness

enum class FaceActionEnum(val action: String) {
    SMILE("smile"),
    CLOSE_EYES("closeEyes"),
    TURN_RIGHT("turnRight"),
    TURN_LEFT("turnLeft"),
    CLOSE_ANY_EYE("closeAnyEye"),
    LEAN_BACK("leanBack"),
    LEAN_FORWARD("leanForward"),
    TILT_LEFT("tiltLeft"),
    TILT_RIGHT("tiltRight")
}

/*
 * Five capture kinds; ordinals follow the declaration order shown.
 */
package com.sdk.getidlib.app.common.objects

enum class PhotoEnum {
    FRONT, BACK, SELFIE, NFC_FACE, VIDEO
}

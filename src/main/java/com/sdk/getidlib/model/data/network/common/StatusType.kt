/*
 * Names two HTTP status codes as constants: 200 for success and 400 for invalid input data.
 */
package com.sdk.getidlib.model.data.network.common

object StatusType {
    const val OK = 200
    const val INVALID_INPUT_DATA = 400
}

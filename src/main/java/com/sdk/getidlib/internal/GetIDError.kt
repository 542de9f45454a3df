/*
 * Root sealed error type, with FlowError as a nested sealed branch.
 */
package com.sdk.getidlib.internal

sealed class GetIDError {

    sealed class FlowError : GetIDError()

}

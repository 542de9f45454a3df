/*
 * Signature screen states; submit proceeds only from SignComplete, otherwise the presenter sets
 * EmptyWarning.
 */
package com.sdk.getidlib.presentation.features.signature

sealed class SignatureUIState {

    object Empty : SignatureUIState()

    object EmptyWarning : SignatureUIState()

    object SignInProgress : SignatureUIState()

    object SignComplete : SignatureUIState()

    object RotateInfo : SignatureUIState()

}

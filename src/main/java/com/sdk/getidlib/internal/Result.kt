/*
 * Sealed result base, covariant in its success and failure types.
 */
package com.sdk.getidlib.internal

sealed class Result<out Success, out Failure>

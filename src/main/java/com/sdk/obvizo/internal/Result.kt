package com.sdk.obvizo.internal

/**
 * Both type parameters are out, so narrower results widen to broader ones.
 */
sealed class Result<out Success, out Failure>

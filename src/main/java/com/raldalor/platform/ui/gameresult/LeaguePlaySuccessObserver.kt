package com.raldalor.platform.ui.gameresult

import androidx.lifecycle.Observer

/**
 * Observer that forwards each value to a plain function, with identity based on that function.
 */
internal class LeaguePlaySuccessObserver<T>(
    private val function: (T?) -> Unit
) : Observer<T> {
    /**
     * This method will be called when this Observer and [LifecycleOwner] are paired
     * by [observe][LiveData.observe], and the [owner][LifecycleOwner] has
     * provided one of its allowed states for active observers.
     *
     * @param t The new data
     */
    override fun onChanged(t: T) {
        // The value is passed on unchanged, including null.
        function(t)
    }

    // Observers wrapping the same function are considered equal
    override fun equals(other: Any?): Boolean =
        other is LeaguePlaySuccessObserver<*> && function == other.function

    /**
     * Hash comes from the wrapped function, matching equals, so equal wrappers hash alike.
     */
    override fun hashCode(): Int = function.hashCode()
}

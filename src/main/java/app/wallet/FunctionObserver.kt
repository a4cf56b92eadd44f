package app.wallet

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that wraps a function [function] and delegates to it.
 */
class FunctionObserver<T>(
    @JvmField val kind: Int,
    @JvmField val function: Function1<T, Unit>
) : Observer<T>,
    FunctionAdapter {
    override fun onChanged(value: T) {
        // Forward the value to the wrapped function
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Equal to any Observer that is a FunctionAdapter around the same function
    override fun equals(other: Any?): Boolean {
        // Any Observer that delegates to the same function counts as equal, whatever its kind.
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        return function == other.getFunctionDelegate()
    }

    /**
     * Hashes the wrapped function, so observers that compare equal by function also share a hash
     * code.
     */
    override fun hashCode(): Int = function.hashCode()
}

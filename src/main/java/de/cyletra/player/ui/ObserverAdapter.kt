/*
 * Adapts a Kotlin function to a LiveData Observer whose equality and hash follow the wrapped
 * function, so two adapters built from one function compare equal.
 */
package de.cyletra.player.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter<T : Any>(
    private val function: (T) -> Unit,
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) = function(value)

    // Equal to any observer adapter that wraps the same function.
    override fun equals(other: Any?): Boolean {
        // Both interfaces are required, so other Observer implementations are never equal to this
        // one.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Hashes the function itself, which keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}

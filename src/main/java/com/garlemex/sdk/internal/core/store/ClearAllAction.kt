/*
 * Invoking clears every store mapped from each recorded key, then empties the key set itself.
 */
package com.garlemex.sdk.internal.core.store

class ClearAllAction<T>(
    private val keyMapper: (String) -> Store<T>,
    private val keys: SetStore<String>
) : () -> Unit {

    override operator fun invoke() {
        clearAll()
    }

    private fun clearAll() {
        keys.get().forEach {
            keyMapper(it).clear()
        }
        keys.clear()
    }
}

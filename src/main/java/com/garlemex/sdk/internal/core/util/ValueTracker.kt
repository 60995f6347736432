/*
 * Keeps one Disposable per key, each made by transform from the current value and that key. update
 * swaps the value and rebuilds every entry. track adds one entry and returns a handle that
 * disposes and removes it.
 */
package com.garlemex.sdk.internal.core.util

class ValueTracker<L, T>(
    private val transform: (T, L) -> Disposable,
    private var value: T?,
) {
    private val entries: MutableMap<L, Disposable> = mutableMapOf()

    fun update(value: T?) {
        this.value = value
        // Iterates a snapshot from toList so entries can be reassigned during the loop. A null
        // value works only while no keys are tracked, because of the !! below.
        entries.toList().forEach { (key, disposable) ->
            disposable.dispose()
            entries[key] = transform(this.value!!, key)
        }
    }

    fun track(key: L): Disposable {
        // requireNotNull throws IllegalArgumentException when no value has been set yet.
        entries[key] = transform(requireNotNull(this.value), key)
        return OnceDisposable {
            entries.remove(key)?.dispose()
        }
    }
}

/*
 * Collects Disposables, disposes them in insertion order, then empties itself, so a repeated
 * disposeAll does nothing.
 */
package com.garlemex.sdk.internal.core.util

class DisposableBag {
    private val items: MutableList<Disposable> = mutableListOf()

    fun add(disposable: Disposable) {
        this.items.add(disposable)
    }

    fun disposeAll() {
        for (it in this.items) {
            it.dispose()
        }
        this.items.clear()
    }
}

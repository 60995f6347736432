/*
 * Keeps a list of listeners. subscribe appends one and returns a OnceDisposable that removes it.
 */
package com.garlemex.sdk.internal.core.util

open class Observable2<T> {
    protected val listeners: MutableList<(T) -> Unit> = mutableListOf()

    fun subscribe(listener: (T) -> Unit): Disposable {
        this.listeners.add(listener)
        return OnceDisposable {
            // remove drops the first equal entry, so a lambda subscribed twice needs two
            // disposals.
            this.listeners.remove(listener)
        }
    }
}

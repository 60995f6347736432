/*
 * Observable2 that can emit: emit calls each listener in subscription order with the value.
 */
package com.garlemex.sdk.internal.core.util

class Publisher2<T : Any>: Observable2<T>() {
    fun emit(value: T) = this.listeners.forEach {
        it(value)
    }
}

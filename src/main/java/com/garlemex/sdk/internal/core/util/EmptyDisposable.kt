/*
 * The companion holds a private Disposable whose dispose does nothing.
 */
package com.garlemex.sdk.internal.core.util

class EmptyDisposable {
    companion object {
        private val EMPTY = object : Disposable {
            override fun dispose() {
            }
        }
    }
}

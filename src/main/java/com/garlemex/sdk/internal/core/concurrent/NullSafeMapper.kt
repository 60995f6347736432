/*
 * Applies the lateinit mapper to non-null input; null returns null without calling it.
 */
package com.garlemex.sdk.internal.core.concurrent

internal class NullSafeMapper: (Any?) -> Any? {

    lateinit var mapper: (Any) -> Any?

    override fun invoke(p1: Any?): Any? {
        return p1?.let {
            mapper(it)
        }
    }

}

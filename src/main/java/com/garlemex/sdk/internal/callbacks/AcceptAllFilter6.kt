/*
 * Predicate that passes every value, null included, without looking at it.
 */
package com.garlemex.sdk.internal.callbacks

internal object AcceptAllFilter6 : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = true
}

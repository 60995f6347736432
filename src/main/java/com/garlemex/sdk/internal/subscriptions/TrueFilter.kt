/*
 * Predicate that accepts every value; unlike the other accept-all filters, it is public.
 */
package com.garlemex.sdk.internal.subscriptions

object TrueFilter : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = true
}

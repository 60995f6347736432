/*
 * Accept-all predicate; SubscriptionFactory.subscribe uses it as the default filter, so no event
 * is dropped.
 */
package com.garlemex.sdk.internal.callbacks

internal object AcceptAllFilter5 : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = true
}

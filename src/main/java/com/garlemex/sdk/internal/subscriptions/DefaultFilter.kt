/*
 * Filter that passes every value; Subscription2.create uses it by default.
 */
package com.garlemex.sdk.internal.subscriptions

internal object DefaultFilter : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = true
}

/*
 * Transform that returns its input unchanged; Subscription2.create uses it, so raw events reach
 * results.
 */
package com.garlemex.sdk.internal.subscriptions

internal object IdentityTransform : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = p1
}

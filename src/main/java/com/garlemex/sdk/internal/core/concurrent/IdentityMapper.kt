/*
 * Function object that returns its argument unchanged, including null.
 */
package com.garlemex.sdk.internal.core.concurrent

internal class IdentityMapper: (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return p1
    }
}

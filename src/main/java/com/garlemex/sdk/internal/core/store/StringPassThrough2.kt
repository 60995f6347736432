/*
 * Same identity mapping, returning the given string unchanged.
 */
package com.garlemex.sdk.internal.core.store

object StringPassThrough2 : (String) -> String {
    override fun invoke(value: String): String {
        return value
    }
}

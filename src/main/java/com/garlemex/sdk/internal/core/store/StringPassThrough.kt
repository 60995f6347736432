/*
 * Identity mapping: returns the given string unchanged.
 */
package com.garlemex.sdk.internal.core.store

object StringPassThrough : (String) -> String {
    override fun invoke(value: String): String {
        return value
    }
}

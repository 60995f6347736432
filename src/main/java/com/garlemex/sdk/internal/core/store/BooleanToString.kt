/*
 * Converts a Boolean to its text form, "true" or "false".
 */
package com.garlemex.sdk.internal.core.store

object BooleanToString : (Boolean) -> String{
    override fun invoke(value: Boolean): String {
        return value.toString()
    }
}

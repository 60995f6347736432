/*
 * Parses text as true only for "true", ignoring case; else false.
 */
package com.garlemex.sdk.internal.core.store

object StringToBoolean : (String) -> Boolean{
    override fun invoke(string: String): Boolean {
        return string.toBoolean()
    }
}

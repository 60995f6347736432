/*
 * Generates random UUID strings, both as a top-level function and through an object that delegates
 * to it.
 */
package com.garlemex.sdk.internal.di

import java.util.UUID

internal fun randomUuid(): String {
    return UUID.randomUUID().toString()
}

internal object UuidUtils {
    fun randomUuid(): String = com.garlemex.sdk.internal.di.randomUuid()
}

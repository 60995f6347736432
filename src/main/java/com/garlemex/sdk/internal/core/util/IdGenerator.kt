/*
 * Returns a fresh random (version 4) UUID as a 36-character, hyphenated, lowercase string.
 */
package com.garlemex.sdk.internal.core.util

import java.util.UUID

object IdGenerator {
    fun randomId(): String = UUID.randomUUID().toString().lowercase()
}

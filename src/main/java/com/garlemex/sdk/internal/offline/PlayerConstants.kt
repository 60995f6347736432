/*
 * Holds one random key, created once per process and reused by every reader.
 */
package com.garlemex.sdk.internal.offline

import com.garlemex.sdk.internal.di.UuidUtils

internal object PlayerConstants {
    val key: String = UuidUtils.randomUuid()
}

/*
 * Holds the one key, from UuidUtils.randomUuid, that carries the playlist-conversion function.
 */
package com.garlemex.sdk.internal.di.modules

import com.garlemex.sdk.internal.di.UuidUtils

object ContextKeys {
    val key = UuidUtils.randomUuid()
}

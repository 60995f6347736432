/*
 * Holds a key string from UuidUtils.randomUuid, computed once on first access, for the client
 * resource lookup.
 */
package com.garlemex.sdk.internal.bootstrap.modules

import com.garlemex.sdk.internal.di.UuidUtils

internal object ClientKeys {
    val clientKey : String = UuidUtils.randomUuid()
}

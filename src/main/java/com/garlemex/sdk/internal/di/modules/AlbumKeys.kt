/*
 * Holds one registry key, computed once by UuidUtils.randomUuid at object initialization.
 */
package com.garlemex.sdk.internal.di.modules

import com.garlemex.sdk.internal.di.UuidUtils

internal object AlbumKeys {

    private val key = UuidUtils.randomUuid()

    fun getKey(): String {
        return key
    }
}

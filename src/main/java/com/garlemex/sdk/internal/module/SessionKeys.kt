package com.garlemex.sdk.internal.module

import com.garlemex.sdk.internal.di.UuidUtils

/**
 * Key for the storage
 */
internal object SessionKeys {
    /**
     * This key registers the Storage built by StorageModule.
     */
    val key = UuidUtils.randomUuid()
}

package com.garlemex.sdk.internal.c.module

import com.garlemex.sdk.internal.di.UuidUtils

/**
 * Keys under which [PlaybackModule] registers its mappers.
 */
internal object ModuleKeys {
    /**
     * Generated once when the object loads, so the keys differ between runs and cannot be
     * persisted.
     */
    val primaryKey = UuidUtils.randomUuid()
    val secondaryKey = UuidUtils.randomUuid()
}

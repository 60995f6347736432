package com.garlemex.sdk.internal.c.modules

import com.garlemex.sdk.internal.di.UuidUtils

/**
 * UUID keys for Log Center services.
 *
 * These keys are used to register and retrieve Log Center dependencies
 * from the service registry.
 */
internal object LogCenterKeys {
    /**
     * Each key is a random UUID created once, when the object is initialised. Keys are stable
     * within a process but differ on every launch, so they must never be persisted.
     */
    val eventLoggerKey: String = UuidUtils.randomUuid()
    val apiClientKey: String = UuidUtils.randomUuid()
    val loggerKey: String = UuidUtils.randomUuid()
    val loggerPairsKey: String = UuidUtils.randomUuid()
    val collectorKey: String = UuidUtils.randomUuid()
    val clientProviderKey: String = UuidUtils.randomUuid()
}

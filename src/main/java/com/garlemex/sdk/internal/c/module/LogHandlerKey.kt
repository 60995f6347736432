package com.garlemex.sdk.internal.c.module

import com.garlemex.sdk.internal.di.UuidUtils

/**
 * Key under which [PlayerModule] registers the log event handler.
 */
internal object LogHandlerKey {
    /**
     * Random per run. The initializer task reads the handler through this key.
     */
    val key = UuidUtils.randomUuid()
}

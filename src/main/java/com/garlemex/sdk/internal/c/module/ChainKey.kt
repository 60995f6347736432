package com.garlemex.sdk.internal.c.module

import com.garlemex.sdk.internal.di.UuidUtils

/**
 * Key under which [ConverterModule] registers the log event router.
 */
internal object ChainKey {
    /**
     * Random per run. PlayerModule's log handler reads the router through this key.
     */
    val key = UuidUtils.randomUuid()
}

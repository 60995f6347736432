/*
 * Holds the two lookup keys that separate the Function1 definitions in DependencyModule.
 */
package com.garlemex.sdk.internal.di.module

import com.garlemex.sdk.internal.di.UuidUtils

object ModuleKeys {
    /**
     * Computed once on first access, then reused for every lookup.
     */
    val trackerKey: String = UuidUtils.randomUuid()
    val collectorKey: String = UuidUtils.randomUuid()
}

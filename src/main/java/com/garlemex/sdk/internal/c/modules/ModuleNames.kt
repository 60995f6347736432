/*
 * Holds two qualifiers, computed once, used by InfiniteTrackListModule's registrations.
 */
package com.garlemex.sdk.internal.c.modules

import com.garlemex.sdk.internal.di.UuidUtils

internal object ModuleNames {
    val configName = UuidUtils.randomUuid()
    val listName = UuidUtils.randomUuid()
}

/*
 * Looks up an observable gate by name, with a boolean that defaults to false when omitted.
 */
package com.garlemex.sdk.internal.cache3

import com.garlemex.sdk.internal.core.store.Observable
import com.garlemex.sdk.internal.net.gatekeep.GateKeep

internal interface CacheProvider {
    fun get2(name: String, enabled: Boolean = false): Observable<GateKeep>
}

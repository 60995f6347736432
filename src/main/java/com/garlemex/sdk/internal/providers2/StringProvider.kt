/*
 * Exposes the value held by a Store as an Identified key by casting it to String.
 */
package com.garlemex.sdk.internal.providers2

import com.garlemex.sdk.internal.core.store.Store
import com.garlemex.sdk.internal.identity.Identified

class StringProvider(
        private val source: Store<*>
) : Identified {

    override fun getKey() = source.get() as String
}

/*
 * An ActiveState that holds no connections: get returns null for every path, and clear does
 * nothing.
 */
package com.garlemex.sdk.internal.c.cache

import com.garlemex.sdk.internal.c.messaging.MessageChannel as Connection

internal object NullConnectionProvider: ActiveState {
    override fun get(path: String): Connection? = null

    override fun clear() {

    }
}

package com.garlemex.sdk.internal.common.store

import com.garlemex.sdk.internal.module.ServiceKeys

/**
 * Key of the store that a JWT token error clears (read by the network pipe's interceptor module).
 */
internal object StoreKeys {
    val storeKey = ServiceKeys.sessionKey
}

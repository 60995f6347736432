package com.garlemex.sdk.internal.module

import com.garlemex.sdk.internal.di.UuidUtils

/**
 * Keys for common services
 */
internal object ServiceKeys {
    /**
     * executorKey holds the Observable auth state, and sessionKey holds the Store resolved from
     * that same object.
     */
    val executorKey = UuidUtils.randomUuid()
    val sessionKey = UuidUtils.randomUuid()
}

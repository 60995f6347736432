package com.garlemex.sdk.internal.gating.module

import com.garlemex.sdk.internal.di.UuidUtils

/**
 * Registry key of the action that clears the stored gates.
 */
internal object SessionKeys {
    /**
     * Key for the Function0 that clears every indexed gate store.
     */
    val sessionKey = UuidUtils.randomUuid()
}

package com.garlemex.sdk.internal.module

import com.garlemex.sdk.internal.di.UuidUtils

/**
 * Key for the authentication process registry
 */
internal object HttpKeys {
    /**
     * This key registers and resolves the Registry<AuthenticationProcess>.
     */
    val key = UuidUtils.randomUuid()
}

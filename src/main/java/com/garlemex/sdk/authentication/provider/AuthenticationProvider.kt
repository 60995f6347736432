package com.garlemex.sdk.authentication.provider

import com.garlemex.sdk.authentication.DeezerAuthentication
import com.garlemex.sdk.internal.di.locator.ServiceLocator

/**
 * Internal provider for the Deezer authentication module.
 *
 * **Do not instantiate directly.** Use `DeezerSdk.authentication()` instead.
 */
internal object AuthenticationProvider {
    /**
     * Looks up DeezerAuthentication, with no qualifier, in the shared ServiceLocator container, so
     * the initializers must have installed it first.
     */
    internal fun provide(): DeezerAuthentication {
        val scope = ServiceLocator.container
        return scope.getRequired(DeezerAuthentication::class, null) as DeezerAuthentication
    }
}

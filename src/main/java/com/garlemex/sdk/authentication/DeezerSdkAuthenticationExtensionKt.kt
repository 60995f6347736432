@file:JvmName("DeezerSdkAuthenticationExtensionKt")

package com.garlemex.sdk.authentication

import com.garlemex.sdk.DeezerSdk
import com.garlemex.sdk.authentication.provider.AuthenticationProvider

/**
 * Extension function that provides access to the Deezer authentication module.
 *
 * Use this to authenticate users with Deezer.
 */
public fun DeezerSdk.authentication(): DeezerAuthentication = AuthenticationProvider.provide()

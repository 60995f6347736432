package com.garlemex.sdk

/**
 * Entry point of the Deezer SDK.
 *
 * Provides access to the SDK's features through extension modules such as
 * [com.garlemex.sdk.authentication.authentication].
 */
public object DeezerSdk

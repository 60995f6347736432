package com.garlemex.sdk.internal.api

/**
 * The authentication API the auth repository is built on, looked up under SessionKeys.key.
 */
internal interface AuthApi

package com.garlemex.sdk.internal.module

/**
 * A running authentication, as the authentication's process registry (HttpKeys.key) keeps them.
 */
internal interface AuthenticationProcess

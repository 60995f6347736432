package com.garlemex.sdk.internal.core.storage

/**
 * The session's storage, registered by the authentication storage module.
 */
internal interface Storage

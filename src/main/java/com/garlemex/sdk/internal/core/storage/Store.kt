package com.garlemex.sdk.internal.core.storage

/**
 * The SDK's default store, registered by type alone (no qualifier), so it takes no type argument.
 */
internal interface Store

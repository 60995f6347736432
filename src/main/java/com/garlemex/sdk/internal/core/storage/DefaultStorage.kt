package com.garlemex.sdk.internal.core.storage

/**
 * The [Storage] the SDK registers by default.
 */
internal class DefaultStorage : Storage

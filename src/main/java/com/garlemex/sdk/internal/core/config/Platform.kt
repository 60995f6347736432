package com.garlemex.sdk.internal.core.config

/**
 * The platform the SDK runs on.
 */
internal enum class Platform {
    Mobile,
}

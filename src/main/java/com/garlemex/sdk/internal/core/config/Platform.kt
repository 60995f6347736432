package com.garlemex.sdk.internal.core.config

/**
 * The platform the SDK runs on.
 */
enum class Platform {
    Console,
    Desktop,
    Mobile,
    Tablet,
    Tv,
    Wearable,
}

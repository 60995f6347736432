package com.garlemex.sdk.internal.core.http

import com.garlemex.sdk.internal.core.config.Platform

/**
 * What the SDK tells servers about itself: its name, version, language and platform.
 */
internal interface NetworkConfig {
    fun getName(): String
    fun getVersion(): String
    fun getLanguage(): String
    fun getPlatform(): Platform
}

package com.garlemex.sdk.internal.feature.settings

import com.garlemex.sdk.internal.core.config.Platform

/**
 * What the SDK reports about the app it runs in: package name, platform, app id and the SDKs it carries.
 */
data class AppConfig(
    val packageName: String,
    val platformId: Platform,
    val appId: String?,
    val contextSources: List<ContextSource>?,
)

/**
 * One SDK named in [AppConfig.contextSources].
 */
data class ContextSource(
    val name: String,
    val version: String,
)

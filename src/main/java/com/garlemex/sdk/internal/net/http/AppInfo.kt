/*
 * Supplies fixed name, version, language and platform values as a single network configuration
 * object.
 */
package com.garlemex.sdk.internal.net.http

import com.garlemex.sdk.internal.core.http.NetworkConfig
import com.garlemex.sdk.internal.core.config.Platform

internal object AppInfo : NetworkConfig {
    override fun getName(): String = "Deezer SDK"
    override fun getVersion(): String = "3.6.0"
    override fun getLanguage(): String = "en"
    /**
     * The platform is always reported as mobile.
     */
    override fun getPlatform(): Platform = Platform.Mobile
}

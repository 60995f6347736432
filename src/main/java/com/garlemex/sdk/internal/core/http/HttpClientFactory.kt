package com.garlemex.sdk.internal.core.http

import android.content.Context
import android.os.Build

/**
 * [HttpClientProvider] whose `User-Agent` names the SDK from [config], the host package and the device.
 */
internal class HttpClientFactory(
    private val context: Context,
    private val config: NetworkConfig,
) : HttpClientProvider {
    override fun userAgent(): String =
        "${config.getName()}/${config.getVersion()} (${context.packageName}; Android ${Build.VERSION.RELEASE}; " +
            "${Build.MODEL}; ${config.getLanguage()}; ${config.getPlatform().name.lowercase()})"
}

/*
 * Supplies the SDK's AppConfig: SdkInfoProvider fills it from the DeezerSdkConfig it was given,
 * adding a fixed platform and one context source.
 */
package com.garlemex.sdk.internal.appinfo

import com.garlemex.sdk.internal.config.DeezerSdkConfig
import com.garlemex.sdk.internal.feature.settings.AppConfig
import com.garlemex.sdk.internal.feature.settings.ContextSource
import com.garlemex.sdk.internal.core.config.Platform

internal class SdkInfoProvider(private val appInfo: DeezerSdkConfig) : SdkInfoSource {
  /**
   * Each call builds a new AppConfig, and the package name gets an "sdk-" prefix, so
   * "com.example.app" becomes "sdk-com.example.app".
   */
  override fun getInfo(): AppConfig =
    AppConfig(
      packageName = "sdk-${appInfo.packageName}",
      platformId = Platform.Mobile,
      appId = appInfo.appId,
      contextSources = listOf(
        ContextSource(
          name = "Deezer SDK",
          version = "3.6.0"
        )
      )
    )
}

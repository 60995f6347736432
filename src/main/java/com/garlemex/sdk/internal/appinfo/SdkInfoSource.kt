/*
 * Single-method contract for supplying an AppConfig; SdkInfoProvider implements it.
 */
package com.garlemex.sdk.internal.appinfo

import com.garlemex.sdk.internal.feature.settings.AppConfig

internal interface SdkInfoSource {
  fun getInfo(): AppConfig
}

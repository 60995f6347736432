package com.garlemex.sdk.internal.appinfo

import com.garlemex.sdk.internal.core.app.AppConfig

/**
 * Supplies the AppConfig that describes this SDK to the host app.
 */
internal interface SdkInfoSource {
  fun getInfo(): AppConfig
}

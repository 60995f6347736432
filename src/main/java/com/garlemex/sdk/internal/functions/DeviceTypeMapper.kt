/*
 * Maps the configured platform to the app family reported in the schema, keeping the mapping in a
 * companion function so it can be called without an instance.
 */
package com.garlemex.sdk.internal.functions

import com.garlemex.sdk.internal.core.config.Platform
import com.garlemex.sdk.internal.subschema.SubSchemaPlatform.App.AppFamily

/**
 * [DeviceTypeMapper] is a [Function] implementation, converting an [Platform] as a [AppFamily].
 */
class DeviceTypeMapper : (Platform) -> AppFamily {
    override fun invoke(platform: Platform): AppFamily = toDeviceType(platform)

    /**
     * ClientConfig calls toDeviceType directly through the companion, while invoke only forwards
     * to it.
     */
    companion object {
        // There is no else branch, so a new Platform must get a branch here before the code
        // compiles.
        fun toDeviceType(platform: Platform): AppFamily =
            when (platform) {
                Platform.Console -> AppFamily.console
                Platform.Desktop -> AppFamily.desktop
                Platform.Mobile -> AppFamily.mobile
                Platform.Tablet -> AppFamily.tablet
                Platform.Tv -> AppFamily.tv
                Platform.Wearable -> AppFamily.wearable
            }
    }
}

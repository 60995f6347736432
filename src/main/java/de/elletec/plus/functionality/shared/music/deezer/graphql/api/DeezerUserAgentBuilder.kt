/*
 * Builds the user agent string for Deezer requests from the build environment, device form factor,
 * app version and system info, joined with single spaces.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import android.content.Context
import de.elletec.plus.environment.Environment
import de.elletec.plus.framework.utils.DeviceUtils

object DeezerUserAgentBuilder {
    fun buildUserAgent(context: Context, environment: Environment): String {
        // The when has no else branch, so adding a BuildEnvironment value stops this from
        // compiling until a branch is added.
        val envString = when (environment.buildEnvironment) {
            Environment.BuildEnvironment.PROD -> "Prod"
            Environment.BuildEnvironment.DEV -> "Dev"
            Environment.BuildEnvironment.PRE_PROD -> "PreProd"
        }

        // TV is checked before tablet, so a device reported as both is labelled Tv.
        val formFactorString = when {
            DeviceUtils.isTvDevice(context) -> "Tv"
            DeviceUtils.isTabletDevice(context) -> "Tablet"
            else -> "Phone"
        }

        val deviceInformation = environment.systemInfo
        val uaComponents: MutableList<String> = mutableListOf()
        uaComponents.add("RTL+/($envString/$formFactorString)")
        uaComponents.add(environment.appVersionName)
        uaComponents.add(deviceInformation.model)
        uaComponents.add(deviceInformation.osName)
        uaComponents.add(deviceInformation.osRelease)

        return uaComponents.joinToString(" ")
    }
}

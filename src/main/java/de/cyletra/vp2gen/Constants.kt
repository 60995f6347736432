package de.cyletra.vp2gen

import de.cyletra.vp2gen.config.PlayerEnvironment

/**
 * Header names and a mutable environment setting shared across the package.
 */
internal object Constants {
    const val HEADER_NAME_X_AUTH = "x-auth-token"
    const val HEADER_NAME_X_DEVICE_ID = "x-device-id"
    const val HEADER_NAME_X_DEVICE_NAME = "x-device-name"
    const val HEADER_NAME_X_DEVICE_TYPE = "x-device-type"

    const val BUGSNAG_PLAYER_TAB = "Player"
    const val BUGSNAG_FPS_TAB = "FPS"

    fun baseUrl(
        forSubdomain: String? = null,
        environment: PlayerEnvironment = ENVIRONMENT
    ): String {
        // Without a subdomain there is no leading dot.
        val subdomain = forSubdomain?.let { "$it." } ?: ""
        // PRODUCTION and any other value fall to the else branch and get no suffix.
        val environmentSuffix = when (environment) {
            PlayerEnvironment.PREPROD -> "-preprod"
            PlayerEnvironment.DEVELOPMENT -> "-dev"
            else -> ""
        }
        return "https://$subdomain" + "player$environmentSuffix.videoservice.example/"
    }

    /**
     * Mutable, and read as the default each time baseUrl is called, so later calls follow a
     * change.
     */
    var ENVIRONMENT = PlayerEnvironment.PRODUCTION
}

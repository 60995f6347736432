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
        // The service's subdomain becomes the first path segment on the backend; none, none.
        val subdomain = forSubdomain?.let { "$it/" } ?: ""
        // PRODUCTION and any other value fall to the else branch and get no suffix.
        val environmentSuffix = when (environment) {
            PlayerEnvironment.PREPROD -> "-preprod"
            PlayerEnvironment.DEVELOPMENT -> "-dev"
            else -> ""
        }
        // The backend is a setting ("plus.backend"), by default the stand-in backend on 127.0.0.1.
        val backend = (System.getProperty("plus.backend") ?: "http://127.0.0.1:8080").trimEnd('/')
        return "$backend/$subdomain" + "player$environmentSuffix/"
    }

    /**
     * Mutable, and read as the default each time baseUrl is called, so later calls follow a
     * change.
     */
    var ENVIRONMENT = PlayerEnvironment.PRODUCTION
}

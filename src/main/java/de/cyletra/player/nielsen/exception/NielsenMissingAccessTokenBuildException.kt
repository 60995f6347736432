/*
 * Singleton Nielsen error carrying a fixed missing-access-token message.
 */
package de.cyletra.player.nielsen.exception

object NielsenMissingAccessTokenBuildException :
    NielsenException("Providing an access token is mandatory in order to use Nielsen.")

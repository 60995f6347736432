/*
 * Singleton Nielsen error with the same message as NielsenMissingAccessTokenBuildException.
 */
package de.cyletra.player.nielsen.exception

object NielsenMissingAccessTokenRuntimeException :
    NielsenException("Providing an access token is mandatory in order to use Nielsen.")

package de.cyletra.vp2gen.config

/**
 * Callback for the player configuration.
 */
public interface PlayerSessionCallback {

    /**
     * Requests an access token for the player.
     */
    public suspend fun onPlayerAccessTokenRequested(): String?
}

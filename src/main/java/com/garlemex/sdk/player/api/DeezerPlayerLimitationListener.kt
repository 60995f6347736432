package com.garlemex.sdk.player.api

/** Listener interface to notify when a limitation is reached. */
public fun interface DeezerPlayerLimitationListener {
    /**
     * Called when a limitation is reached.
     */
    public fun onLimitationReached()
}

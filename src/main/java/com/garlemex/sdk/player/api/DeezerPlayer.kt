package com.garlemex.sdk.player.api

/**
 * The current [DeezerPlayer] for your music player needs.
 */
public interface DeezerPlayer : DeezerPlayerAction, DeezerPlayerInfo {
    /**
     * Your current queue.
     */
    public val queue: DeezerQueueList

    /**
     * Your player's settings.
     */
    public val settings: DeezerPlayerSettings

    /**
     * Your offline service.
     */
    public val offlineService: DeezerOfflineService
}

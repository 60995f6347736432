package de.elletec.plus.functionality.player.mediaplayer.data

/**
 * Pauses the player when the sleep timer fires.
 */
internal fun pauseOnSleepTimer(impl: MediaPlayerImpl) {
    // Only pauses the player; nothing else is changed here.
    impl.pause()
}

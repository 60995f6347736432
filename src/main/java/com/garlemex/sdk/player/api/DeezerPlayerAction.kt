package com.garlemex.sdk.player.api

/**
 * Here are the usual action that can be performed using the [DeezerPlayer].
 */
public interface DeezerPlayerAction {
    /**
     * Plays the queue item at [index], starting at the specified position.
     *
     * @param index the index to play from
     * @param startPositionInSeconds Position to start playback at in seconds
     */
    public fun playAt(index: Int, startPositionInSeconds: Double)

    /**
     * Plays the next [DeezerPlayable] in [DeezerPlayer.queue].
     */
    public fun next()

    /**
     * Pauses the playing [DeezerPlayable], if any.
     */
    public fun pause()

    /**
     * Resumes playback for the current [DeezerPlayable].
     */
    public fun play()

    /**
     * Plays the previous [DeezerPlayable], in [DeezerPlayer.queue].
     */
    public fun previous()

    /**
     * Set the position of the playing track.
     *
     * @param positionInSeconds track position, in seconds
     */
    public fun seek(positionInSeconds: Double)

    /**
     * Apply a [speed] to the playing track.
     *
     * @param speed the playback speed
     */
    public fun setPlaybackSpeed(speed: Float)

    /**
     * Set the [volume] of the player.
     *
     * @param volume the player volume
     */
    public fun setVolume(volume: Float)
}

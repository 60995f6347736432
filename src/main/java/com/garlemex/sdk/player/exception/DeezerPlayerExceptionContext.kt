package com.garlemex.sdk.player.exception

import com.garlemex.sdk.player.model.TrackDeezerPlayable

/** Context for a failure that occurs during the player process. */
public class DeezerPlayerExceptionContext(
    /** The track for which the operation failed. */
    private val track: TrackDeezerPlayable,
    /** The index of the track for which the operation failed. */
    private val index: Int,
    /** An exception thrown during the player process. */
    public val exception: DeezerPlayerException,
)

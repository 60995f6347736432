package com.garlemex.sdk.player.exception

/**
 * A failure of the player: its [type] and [subType]. Built with Exception(), so message is null.
 */
public class DeezerPlayerException(
    public val type: DeezerPlayerExceptionType,
    public val subType: DeezerPlayerExceptionSubType,
) : Exception()

package com.garlemex.sdk.internal.mapper

import com.garlemex.sdk.internal.playback.player.Player.Player100
import com.garlemex.sdk.internal.playback.player.Player.RepeatType
import com.garlemex.sdk.internal.player.state.PlayerState
import com.garlemex.sdk.internal.playback.state.RepeatMode

/**
 * Maps a player state to its play log counterpart.
 */
internal class ContainerMapper(
    private val typeMapper: (RepeatMode?) -> RepeatType
) : (PlayerState) -> Player100 {

    /**
     * Every field is copied unchanged except repeatMode. That value may be null and is left to
     * typeMapper: RepeatModeMapper turns null into REPEAT_NONE.
     */
    override fun invoke(raw: PlayerState): Player100 =
        Player100(
            currentTrackId = raw.trackId,
            trackDuration = raw.duration,
            positionInTrack = raw.position,
            isPlaying = raw.isPlaying,
            isMuted = raw.isMuted,
            repeatMode = typeMapper(raw.repeatMode),
            isShuffled = raw.isShuffled)
}

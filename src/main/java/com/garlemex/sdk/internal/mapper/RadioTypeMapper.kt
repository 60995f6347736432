package com.garlemex.sdk.internal.mapper

import com.garlemex.sdk.internal.ca.model.PlaybackSource
import com.garlemex.sdk.internal.playlog2.PlayLog.ListenType

/**
 * Maps a playback source to a play log listen type.
 */
internal class RadioTypeMapper : (PlaybackSource) -> ListenType {

    /**
     * This when is exhaustive, so a new PlaybackSource value won't compile until it gets a branch.
     */
    override fun invoke(playbackType: PlaybackSource): ListenType =
        when (playbackType) {
            PlaybackSource.SMART_RADIO -> ListenType.SMART_RADIO
            PlaybackSource.MOD -> ListenType.MUSIC_ON_DEMAND
        }
}

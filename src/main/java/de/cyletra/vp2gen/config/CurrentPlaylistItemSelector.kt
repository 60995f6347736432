package de.cyletra.vp2gen.config

import de.cyletra.vp2gen.model.meta.VideoConfig

internal class CurrentPlaylistItemSelector {
    /**
     * An index past the end clamps to the last item, while a negative index throws from the list
     * access.
     */
    suspend operator fun invoke(
        index: Int,
        playlist: List<VideoConfig>,
    ): VideoConfig? {

        val currentVideoConfig = when {
            // case one: no playlist, no media item
            playlist.isEmpty() -> null
            // case two: end of playlist was reached
            index >= playlist.size -> playlist.last()
            // case three: default case
            else -> playlist[index]
        }
        return currentVideoConfig
    }

}

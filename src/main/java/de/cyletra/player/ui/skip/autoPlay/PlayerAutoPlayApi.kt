package de.cyletra.player.ui.skip.autoPlay

import de.cyletra.player.pppdata.playback.PlayerPlaybackState
import kotlinx.coroutines.flow.Flow

/**
 * Bundles the flows and callback the autoplay UI reads.
 */
data class PlayerAutoPlayApi(
    // Returns true when autoplay is enabled and remoteConfig feature toggle is true
    // and next episode exists
    val enabled: Flow<Boolean>,
    val playbackState: Flow<PlayerPlaybackState>,
    val contentCompleted: suspend (Boolean) -> Unit,
    val contentFinished: Flow<Unit>
)

package de.elletec.plus.functionality.audiobooks.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.GetPlaybackSpeedUseCase
import de.elletec.plus.functionality.player.mediaplayer.SetPlaybackSpeedUseCase
import kotlinx.coroutines.flow.collectLatest
import javax.inject.Inject

class CollectPlaybackSpeedUseCase @Inject constructor(
    private val getPlaybackSpeedUseCase: GetPlaybackSpeedUseCase,
    private val setPlaybackSpeedUseCase: SetPlaybackSpeedUseCase,
) {
    /**
     * Suspends for as long as the speed flow is active. A new speed cancels any speed change still
     * being applied, so only the latest value wins. The speed read is applied, not saved again.
     */
    suspend operator fun invoke() {
        getPlaybackSpeedUseCase.getPlaybackSpeedFlow().collectLatest {
            setPlaybackSpeedUseCase.setPlaybackSpeed(playbackSpeed = it, saveToSource = false)
        }
    }
}

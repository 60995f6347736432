package de.cyletra.vp2gen.core.player

import de.cyletra.vp2gen.model.meta.PlayerLanguage
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

/**
 * Handles the subtitle language changes.
 *
 * @property base The [CBCPlayerBase] to access the required variables.
 */
internal class CollectSubtitleCollector(private val base: CBCPlayerBase) : FlowCollector<PlayerLanguage> {
    /**
     * Changes the subtitle language while holding the track selector mutex.
     */
    override suspend fun emit(language: PlayerLanguage) {
        // Shares this mutex with audio language changes, so both track updates run one at a time.
        base.trackSelectorMutex.withLock { base.onSubtitleChange(language) }
    }
}

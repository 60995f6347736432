package de.cyletra.vp2gen.core.player

import de.cyletra.vp2gen.model.meta.PlayerLanguage
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

/**
 * Handles the audio language changes.
 *
 * @property base The [CBCPlayerBase] to access the required variables.
 */
internal class CollectAudioLanguageCollector(private val base: CBCPlayerBase) : FlowCollector<PlayerLanguage> {
    /**
     * Changes the audio language while holding the track selector mutex.
     */
    override suspend fun emit(language: PlayerLanguage) {
        // Shares this mutex with subtitle changes, so audio and subtitle track updates run one at
        // a time.
        base.trackSelectorMutex.withLock { base.onLanguageChange(language) }
    }
}

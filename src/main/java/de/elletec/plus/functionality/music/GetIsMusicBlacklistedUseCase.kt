/*
 * Turns the repository's blacklist load events for one Rrn into a plain Boolean stream that a
 * caller can collect.
 */
package de.elletec.plus.functionality.music

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.music.abstractions.MusicBlacklistRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class GetIsMusicBlacklistedUseCase @Inject constructor(
    private val repo: MusicBlacklistRepository,
) {

    /**
     * Each event's data is emitted as is, and an event whose data is null emits false.
     */
    operator fun invoke(rrn: Rrn): Flow<Boolean> = repo
        .fetchBlacklist(rrn = rrn)
        .map { blacklistLoadEvent ->
            blacklistLoadEvent.dataOrNull ?: false
        }
}

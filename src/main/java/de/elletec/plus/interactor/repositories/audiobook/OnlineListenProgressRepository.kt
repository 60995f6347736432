package de.elletec.plus.interactor.repositories.audiobook

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

interface OnlineListenProgressRepository {
    fun observeListenProgress(rrn: Rrn): Flow<LoadEvent<*>>
    /**
     * Each requested rrn maps to a list of progress entries.
     */
    fun observeListenProgresses(rrns: List<Rrn>): Flow<LoadEvent<Map<Rrn, List<*>>>>
    /**
     * Progress is saved per chapter as whole seconds in a Long.
     */
    fun saveListenProgress(
        profile: Profile,
        rrn: Rrn,
        chapterRrn: Rrn,
        playedDurationInSeconds: Long,
    ): Flow<LoadEvent<Unit>>
}

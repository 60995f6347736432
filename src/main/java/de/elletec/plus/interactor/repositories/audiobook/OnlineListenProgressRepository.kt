/*
 * Declares per-rrn online listen progress. Progress can be observed for one or several rrns and
 * saved for a profile, with the outcome reported as load events.
 */
package de.elletec.plus.interactor.repositories.audiobook

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.entities.OnlineListenProgress
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow

interface OnlineListenProgressRepository {
    /**
     * Emits null when no progress exists for that rrn.
     */
    fun observeListenProgress(rrn: Rrn): Flow<OnlineListenProgress?>

    /**
     * Returns a plain list, so rrns without progress presumably contribute no entry rather than
     * null.
     */
    fun observeListenProgresses(rrns: List<Rrn>): Flow<List<OnlineListenProgress>>
    /**
     * Progress is saved per chapter, as the played duration within that chapter.
     */
    fun saveListenProgress(
        profile: Profile,
        bookRrn: Rrn,
        chapterRrn: Rrn,
        durationInChapter: Duration,
    ): Flow<LoadEvent<*>>
}

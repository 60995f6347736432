/*
 * Chooses which listen progress a profile should resume from. It reads the locally stored progress
 * and the online progress once each, then returns whichever was updated more recently. Both
 * sources are converted to the same Audiobook.Progress shape, so callers cannot tell where the
 * result came from. If neither source has a value, the result is null.
 */
package de.elletec.plus.functionality.audiobooks.offline.listenprogress

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.entities.Audiobook
import de.elletec.plus.functionality.audiobooks.entities.OnlineListenProgress
import de.elletec.plus.functionality.audiobooks.offline.listenprogress.model.OfflineListenProgress
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.interactor.repositories.audiobook.OnlineListenProgressRepository
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import javax.inject.Inject

@Singleton
class DetermineMostCurrentListenProgressUseCase @Inject constructor(
    private val offlineListenProgressRepository: OfflineListenProgressRepository,
    private val onlineListenProgressRepository: OnlineListenProgressRepository,
) {
    /**
     * Both converters copy only the chapter and the played duration and pass null as the third
     * argument, so the source's timestamp is not carried over.
     */
    private fun OfflineListenProgress.toProgress() =
        Audiobook.Progress(chapterRrn = chapterRrn.value, playedDurationInChapter = playedDurationInChapter, null)

    private fun OnlineListenProgress.toProgress() =
        Audiobook.Progress(chapterRrn = chapterRrn.value, playedDurationInChapter = playedDurationInChapter, null)

    suspend fun determineMostCurrentProgress(profile: Profile, rrn: Rrn): Audiobook.Progress? {
        // first() reads the current value once instead of keeping the flow open. The online flow drops a missing
        // progress and every failed request (offline too), so it may end empty: that reads as no online progress.
        val offlineProgress =
            offlineListenProgressRepository.observeListenProgress(profile, rrn).first()
        val onlineProgress =
            onlineListenProgressRepository.observeListenProgress(rrn).firstOrNull()

        if (offlineProgress == null && onlineProgress != null) {
            return onlineProgress.toProgress()
        }
        if (offlineProgress != null && onlineProgress == null) {
            return offlineProgress.toProgress()
        }
        if (offlineProgress != null && onlineProgress != null) {
            // Only a strictly newer offline timestamp wins; if both were updated at the same
            // instant, the online progress is returned.
            return if (offlineProgress.updated > onlineProgress.updated) {
                offlineProgress.toProgress()
            } else {
                onlineProgress.toProgress()
            }
        }

        // Reached only when both reads gave nothing.
        return null
    }
}

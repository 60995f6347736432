/*
 * Reconciles listen progress between the offline store and the online service for the audiobooks a
 * profile has offline access to. It takes one snapshot of the accessible book Rrns and one
 * snapshot of offline progress, and combines these with the online progress flow. For each book,
 * syncListenProgress copies the newer side onto the other through pushOnlineProgress or
 * pushOfflineProgress. invoke suspends until the combined flow completes.
 */
package de.elletec.plus.functionality.audiobooks.listenprogress

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.entities.OnlineListenProgress
import de.elletec.plus.functionality.audiobooks.offline.access.AudiobookOfflineAccessStatusRepository
import de.elletec.plus.functionality.audiobooks.offline.listenprogress.OfflineListenProgressRepository
import de.elletec.plus.functionality.audiobooks.offline.listenprogress.model.OfflineListenProgress
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.interactor.repositories.audiobook.OnlineListenProgressRepository

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.take

@Singleton
class SyncAudiobooksListenProgressUseCase @Inject constructor(
    private val audiobookOfflineAccessStatusRepository: AudiobookOfflineAccessStatusRepository,
    private val offlineListenProgressRepository: OfflineListenProgressRepository,
    private val onlineListenProgressRepository: OnlineListenProgressRepository,
) {
    /**
     * Only the first access emission is used; if it is an empty list, the filter drops it and the
     * call returns without syncing anything.
     */
    suspend operator fun invoke(profile: Profile) = audiobookOfflineAccessStatusRepository
        .observeAccessByProfile(profile = profile)
        .take(1)
        .filter { access -> access.isNotEmpty() }
        .flatMapLatest { rrns ->
            combine(
                offlineListenProgressRepository.observeListenProgresses(
                    profile = profile,
                    bookRrns = rrns
                ).take(1),
                onlineListenProgressRepository.observeListenProgresses(rrns = rrns)
            ) { offlineListenProgresses, onlineListenProgresses ->
                syncListenProgress(
                    profile = profile,
                    rrns = rrns,
                    offlineListenProgresses = offlineListenProgresses,
                    onlineListenProgresses = onlineListenProgresses
                )
            }
        }
        .collect()

    /**
     * Decides, for each requested Rrn, which side's progress to copy. A book with progress on
     * neither side is left alone.
     */
    private suspend fun syncListenProgress(
        profile: Profile,
        rrns: List<Rrn>,
        offlineListenProgresses: List<OfflineListenProgress>,
        onlineListenProgresses: List<OnlineListenProgress>
    ) {
        // associateBy keeps the last entry when two progresses share an Rrn.
        val offlineListenProgressByRrn = offlineListenProgresses.associateBy { it.rrn }
        val onlineListenProgressByRrn = onlineListenProgresses.associateBy { it.rrn }
        for (rrn in rrns) {
            val offlineListenProgress =
                offlineListenProgressByRrn[rrn]
            val onlineListenProgress =
                onlineListenProgressByRrn[rrn]
            // When both sides have progress, the more recently updated one wins
            when {
                offlineListenProgress == null && onlineListenProgress != null ->
                    pushOnlineProgress(profile = profile, rrn = rrn, onlineListenProgress = onlineListenProgress)

                offlineListenProgress != null && onlineListenProgress == null ->
                    pushOfflineProgress(profile = profile, rrn = rrn, offlineListenProgress = offlineListenProgress)

                offlineListenProgress != null && onlineListenProgress != null ->
                    when {
                        // Equal timestamps fall to the else branch, so online wins ties. Example:
                        // offline updated later than online, so offline is copied online.
                        offlineListenProgress.updated > onlineListenProgress.updated ->
                            pushOfflineProgress(profile = profile, rrn = rrn, offlineListenProgress = offlineListenProgress)

                        else ->
                            pushOnlineProgress(profile = profile, rrn = rrn, onlineListenProgress = onlineListenProgress)
                    }
            }
        }
    }

    /**
     * Writes the online position (chapter and played duration) into the offline store for this
     * profile and book.
     */
    private suspend fun pushOnlineProgress(
        profile: Profile,
        rrn: Rrn,
        onlineListenProgress: OnlineListenProgress
    ) {
        offlineListenProgressRepository.saveListenProgress(
            profile = profile,
            bookRrn = rrn,
            chapterRrn = Rrn(onlineListenProgress.chapterRrn.value),
            durationInChapter = onlineListenProgress.playedDurationInChapter
        )
    }

    /**
     * Writes the offline position to the online repository and waits for the first result.
     */
    private suspend fun pushOfflineProgress(
        profile: Profile,
        rrn: Rrn,
        offlineListenProgress: OfflineListenProgress
    ) {
        onlineListenProgressRepository.saveListenProgress(
            profile = profile,
            bookRrn = rrn,
            chapterRrn = offlineListenProgress.chapterRrn,
            durationInChapter = offlineListenProgress.playedDurationInChapter
        )
            .first()
    }
}

/*
 * Saves a chapter position for the selected profile, first in the local store and then remotely,
 * and returns the remote save's load events. Only the first profile value is used, so a later
 * profile switch does not repeat the save. Without a selected profile, nothing is saved and the
 * flow completes empty.
 */
package de.elletec.plus.functionality.audiobooks.listenprogress

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.entities.OnlineListenProgress
import de.elletec.plus.functionality.audiobooks.offline.listenprogress.OfflineListenProgressRepository
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase
import de.elletec.plus.interactor.repositories.audiobook.OnlineListenProgressRepository
import de.elletec.plus.utils.core.loading.LoadEvent

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformLatest

@Singleton
class UpdateAudiobooksListenProgressUseCase @Inject constructor(
    private val getSelectedProfileUseCase: GetSelectedProfileUseCase,
    private val offlineListenProgressRepository: OfflineListenProgressRepository,
    private val onlineListenProgressRepository: OnlineListenProgressRepository,
) {

    /**
     * The returned flow is cold, so nothing is saved until it is collected, and each new
     * collection saves again. Because take(1) passes a single profile, transformLatest never
     * cancels an earlier save.
     */
    fun updateProgress(
        audioBookRrn: String,
        chapterRrn: String,
        duration: Duration,
    ): Flow<LoadEvent<*>> = getSelectedProfileUseCase.getSelectedProfile()
        .take(1)
        .transformLatest { profile ->
            emitAll(
                when (profile) {
                    // No selected profile: neither store is touched and the caller receives no
                    // events.
                    null -> emptyFlow()
                    else -> {
                        // Store locally first, then emit the remote sync result without loading states
                        offlineListenProgressRepository.saveListenProgress(
                            profile,
                            Rrn(audioBookRrn),
                            Rrn(chapterRrn),
                            duration,
                        )
                        // Loading events are dropped, so callers cannot show a progress state from
                        // this flow and see only the events that follow.
                        onlineListenProgressRepository.saveListenProgress(
                            profile,
                            Rrn(audioBookRrn),
                            Rrn(chapterRrn),
                            duration,
                        ).filterNot { loadEvent -> loadEvent is LoadEvent.Loading }
                    }
                },
            )
        }
}

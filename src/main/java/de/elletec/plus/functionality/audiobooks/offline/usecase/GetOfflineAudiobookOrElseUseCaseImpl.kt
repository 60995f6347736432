/*
 * Resolves an audiobook from offline storage when the audiobook download toggle is on, and
 * otherwise falls back to the caller's `block` flow. The toggle decides whether a selected profile
 * is looked up. With a profile, the first offline status stored for the title picks either the
 * observed offline record or the fallback. An offline record is mapped, with its favorite and
 * optional listen progress, into one Success event. Each stage uses flatMapLatest, so a new
 * upstream emission cancels the flow built from the previous one.
 */
package de.elletec.plus.functionality.audiobooks.offline.usecase

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.entities.Audiobook
import de.elletec.plus.functionality.audiobooks.entities.AudiobookResponse
import de.elletec.plus.functionality.audiobooks.offline.access.AudiobookOfflineAccessStatusRepository
import de.elletec.plus.functionality.audiobooks.offline.access.AudiobookOfflineAccessStatusRepository.OfflineStatus
import de.elletec.plus.functionality.audiobooks.offline.favorite.GetFavoriteUseCase
import de.elletec.plus.functionality.audiobooks.offline.listenprogress.DetermineMostCurrentListenProgressUseCase
import de.elletec.plus.functionality.audiobooks.offline.mapper.OfflineAudiobookMapper
import de.elletec.plus.functionality.audiobooks.offline.metadata.OfflineAudiobookRepository
import de.elletec.plus.functionality.audiobooks.offline.metadata.model.OfflineAudiobook
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import de.elletec.plus.interactor.usecases.audiobooks.GetOfflineAudiobookOrElseUseCase
import de.elletec.plus.utils.core.loading.LoadEvent

import javax.inject.Singleton

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import javax.inject.Inject

/**
 * Every path ends either in the caller's fallback or in a single Success event built from stored
 * offline data.
 */
@Singleton
@OptIn(ExperimentalCoroutinesApi::class)
class GetOfflineAudiobookOrElseUseCaseImpl @Inject constructor(
    private val getSelectedProfileUseCase: GetSelectedProfileUseCase,
    private val getFeatureToggleUseCase: GetFeatureToggleUseCase,
    private val offlineAudiobookRepository: OfflineAudiobookRepository,
    private val getFavoriteUseCase: GetFavoriteUseCase,
    private val determineMostCurrentListenProgressUseCase: DetermineMostCurrentListenProgressUseCase,
    private val accessStatusRepository: AudiobookOfflineAccessStatusRepository,
    private val offlineAudiobookMapper: OfflineAudiobookMapper,
) : GetOfflineAudiobookOrElseUseCase {

    private fun audiobookDownloadEnabledFlow(): Flow<Boolean> {
        return getFeatureToggleUseCase
            .getFeatureToggle(FeatureToggleSpecification.AudiobooksDownload)
            .map {
                // A missing toggle counts as disabled, so the whole use case falls back to
                // `block`.
                it?.isEnabled ?: false
            }
    }

    private fun buildAudiobookFlow(
        offlineAudiobook: OfflineAudiobook,
        listenProgress: Audiobook.Progress?,
        favorite: Audiobook.Favorite,
    ): Flow<LoadEvent<AudiobookResponse<Audiobook>>> {
        val audiobook = offlineAudiobookMapper.toAudiobook(offlineAudiobook, listenProgress, favorite)
        // Emits exactly one Success event with no Loading event before it, because the offline
        // data is already local.
        return flowOf(LoadEvent.Success(AudiobookResponse.Success(audiobook)))
    }

    private fun getAudiobookFromOffline(
        profile: Profile,
        rrn: Rrn,
        includeListenProgress: Boolean,
        block: () -> Flow<LoadEvent<AudiobookResponse<Audiobook>>>,
    ) = offlineAudiobookRepository.observeAudiobook(rrn).flatMapLatest { offlineAudiobook ->
        if (offlineAudiobook == null) {
            // The record is observed, so if a later emission brings a non-null record, the
            // fallback flow is cancelled and the offline result replaces it.
            block()
        } else {
            val listenProgress = if (includeListenProgress) {
                // Progress is read once for each record emission and is not observed. A change in
                // progress alone produces no new event.
                determineMostCurrentListenProgressUseCase.determineMostCurrentProgress(
                    profile,
                    offlineAudiobook.rrn,
                )
            } else {
                // When the caller skips listen progress, the mapper receives null progress.
                null
            }

            // The favorite is also read once for each record emission.
            val favorite = getFavoriteUseCase(profile, rrn)
            buildAudiobookFlow(offlineAudiobook, listenProgress, favorite)
        }
    }

    private fun Flow<AudiobookOfflineAccessStatusRepository.OfflineStatus?>.transformToAudiobook(
        profile: Profile,
        rrn: Rrn,
        includeListenProgress: Boolean,
        block: () -> Flow<LoadEvent<AudiobookResponse<Audiobook>>>,
    ) = flatMapLatest { status ->
        when (status) {
            // A title pending deletion (or with no stored status) is treated like one that is not there, so it is never
            // served from offline storage.
            OfflineStatus.NotAvailable, OfflineStatus.PendingDeletion, null -> block()
            // A title still pending download is tried offline. If no record is stored yet,
            // getAudiobookFromOffline falls back to `block` until one appears.
            OfflineStatus.PendingDownload, OfflineStatus.Available -> getAudiobookFromOffline(
                profile,
                rrn,
                includeListenProgress,
                block,
            )
        }
    }

    private fun Flow<Boolean>.transformToSelectedProfile(): Flow<Profile?> = flatMapLatest { enabled ->
        if (enabled) {
            getSelectedProfileUseCase.getSelectedProfile()
        } else {
            // A null profile marks downloads as disabled, and invoke turns it into the fallback.
            flowOf(null)
        }
    }

    override fun invoke(
        rrn: Rrn,
        includeListenProgress: Boolean,
        block: () -> Flow<LoadEvent<AudiobookResponse<Audiobook>>>,
    ) = audiobookDownloadEnabledFlow().transformToSelectedProfile().flatMapLatest { profile ->
        if (profile != null) {
            // take(1) means the status is read only once for each profile emission. A later status
            // change, such as a deletion, does not change the route until the toggle or profile
            // emits again.
            accessStatusRepository
                .observeStatusByProfile(rrn, profile)
                .take(1)
                .transformToAudiobook(profile, rrn, includeListenProgress, block)
        } else {
            // Reached when the download toggle is off or absent, or when no profile is selected.
            block()
        }
    }
}

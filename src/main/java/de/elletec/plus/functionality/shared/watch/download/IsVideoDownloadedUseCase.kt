package de.elletec.plus.functionality.shared.watch.download

import de.elletec.plus.entities.offlinevideos.VideoDownloadState
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoDownloadRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * Use case that checks whether a video with the given RRN is currently downloaded
 * (download state is Finished) for the selected profile.
 */
class IsVideoDownloadedUseCase @Inject constructor(
    private val videoDownloadRepository: VideoDownloadRepository,
    private val getSelectedProfileUseCase: GetSelectedProfileUseCase,
) {
    /**
     * Only the first item whose videoId matches the RRN counts. A missing item or a null state
     * yields false, and a new value is emitted whenever the repository emits.
     */
    private fun isVideoDownloadedFlow(rrn: String, profile: Profile): Flow<Boolean> =
        videoDownloadRepository.observeDownloadsByPersonalization(
            personalizationId = profile.personalizationId,
        ).map { items ->
            items
                .firstOrNull { it.videoId == rrn }
                ?.videoDownloadState
                ?.let { it is VideoDownloadState.Finished }
                ?: false
        }

    /**
     * @param rrn the RRN of the video
     * @return [Flow] that emits true if the video is currently downloaded, false otherwise
     */
    operator fun invoke(rrn: String): Flow<Boolean> =
        getSelectedProfileUseCase.getSelectedProfile().flatMapLatest { selectedProfile ->
            selectedProfile?.let {
                // flatMapLatest drops the previous profile's download stream when the profile
                // changes. No selected profile emits a single false.
                isVideoDownloadedFlow(rrn = rrn, profile = selectedProfile)
            } ?: flowOf(false)
        }
}

/*
 * Resolves, once, the download of one content item for the selected profile, with its stored
 * offline playback progress attached when any exists. Only the first profile emission is used, and
 * with no profile or no personalization id the result is null without touching the repositories.
 */
package de.elletec.plus.functionality.watch.watchvod.downloads

import javax.inject.Inject
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase
import de.elletec.plus.functionality.player.mediaprogress.abstractions.OfflineMediaProgressRepository
import de.elletec.plus.functionality.player.mediaprogress.entities.toMediaProgress
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoDownloadRepository
import de.elletec.plus.functionality.watch.watchvod.entities.downloads.Download
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class GetOfflinePlayableDownloadUseCase @Inject constructor(
    private val profileUseCase: GetSelectedProfileUseCase,
    private val videoDownloadRepository: VideoDownloadRepository,
    private val offlineMediaProgressRepository: OfflineMediaProgressRepository
) {

    /**
     * The result of setDownloadOwner is the base, and null there gives null. Otherwise the first
     * snapshot of the progress flow is searched by rrn; a null list or no match returns the
     * download unchanged.
     */
    private suspend fun fetchDownloadWithProgress(contentRrn: String, profileId: String): Download? =
        videoDownloadRepository.setDownloadOwner(profileId, contentRrn)?.let { download ->
            offlineMediaProgressRepository.getStoredMediaViewProgressForActiveProfileFlow().first()?.find { it.rrn == contentRrn }
                ?.toMediaProgress()
                ?.let { download.withViewProgress(it) } ?: download
        }

    // Returns the selected profile's download merged with its locally stored playback progress.
    suspend fun observePlayableDownload(contentRrn: String): Download? =
        profileUseCase.getSelectedProfile().map { activeProfile -> activeProfile?.personalizationId?.let { fetchDownloadWithProgress(contentRrn, it) } }.first()
}

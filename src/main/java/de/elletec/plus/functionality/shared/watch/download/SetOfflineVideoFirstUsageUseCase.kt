package de.elletec.plus.functionality.shared.watch.download

import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoDownloadRepository
import kotlinx.coroutines.flow.first
import javax.inject.Inject

/**
 * Use case for setting the first usage timestamp of the offline video when it is used offline.
 * Only sets the first usage time if not already set (e.g. second or later play in offline mode).
 */
class SetOfflineVideoFirstUsageUseCase @Inject constructor(
    private val getSelectedProfileUseCase: GetSelectedProfileUseCase,
    private val repository: VideoDownloadRepository,
) {
    /**
     * Sets the first usage timestamp for the offline video if not already set.
     *
     * @param videoId The video ID
     * @param firstUsageMillis The first usage timestamp in epoch millis
     */
    suspend fun setFirstUsage(
        videoId: String,
        firstUsageMillis: Long,
    ) {
        // Reads the selected profile once. Without a profile, nothing is written.
        val selectedProfile = getSelectedProfileUseCase.getSelectedProfile().first() ?: return
        val currentLicense = repository.getDownloadLicense(
            videoId = videoId,
            profileId = selectedProfile.personalizationId,
        )
        // A stored license of 0 means no first usage yet. Any other value is left as it is, so
        // later offline plays keep the first timestamp.
        if (currentLicense == 0L) {
            // The first-usage time is stored as the license value for this video and profile.
            repository.registerDownload(
                videoId = videoId,
                personalizationId = selectedProfile.personalizationId,
                license = firstUsageMillis,
            )
        }
    }
}

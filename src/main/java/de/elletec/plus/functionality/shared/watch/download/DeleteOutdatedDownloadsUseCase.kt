/*
 * Cleans up downloads in one pass. It reads a feature toggle once and, only if it is enabled,
 * collects downloads whose license expired. It then deletes downloads expired at the current time
 * and updates the stored download URIs with both lists.
 */
package de.elletec.plus.functionality.shared.watch.download

import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoDownloadRepository
import kotlinx.coroutines.flow.first
import javax.inject.Inject

class DeleteOutdatedDownloadsUseCase @Inject constructor(
    private val videoDownloadRepository: VideoDownloadRepository,
    private val getDownloadsWithLicenseExpiredUseCase: GetDownloadsWithLicenseExpiredUseCase,
    private val getFeatureToggleUseCase: GetFeatureToggleUseCase,
) {

    suspend fun deleteOutdatedDownloads() {
        // first() takes only the current toggle value, so this call finishes instead of collecting
        // the flow without end.
        val toggle = getFeatureToggleUseCase
            .getFeatureToggle(FeatureToggleSpecification.WatchRemoveLicenseExpiredDownloads)
            .first()

        // A null toggle counts as off, like a disabled one, and then nothing is marked as
        // license-expired.
        val downloadsWithLicenseExpired = if (toggle?.isEnabled == true) {
            getDownloadsWithLicenseExpiredUseCase()
        } else {
            emptyList()
        }

        val now = System.currentTimeMillis()

        // Deletion must run before the URI update, because its returned list is what gets passed
        // as removeDownloads.
        val deletedDownloads = videoDownloadRepository.deleteExpiredDownloads(now)

        videoDownloadRepository.updateDownloadUris(
            removeDownloads = deletedDownloads,
            markAsExpiredDownloads = downloadsWithLicenseExpired,
        )
    }
}

/*
 * Presents the repository's download synchronisation as the step that deletes outdated download
 * metadata, returning whatever syncDownloads returns.
 */
package de.elletec.plus.functionality.watch.watchvod.downloads

import javax.inject.Inject
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoDownloadRepository

class DeleteOutdatedDownloadsMetaDataUseCase @Inject constructor(
    private val videoDownloadRepository: VideoDownloadRepository
) {
    suspend fun deleteOutdatedDownloadsMetaData() = videoDownloadRepository.syncDownloads()
}

/*
 * Cancels a video download for a signed-in user and picks the repository call by the content type
 * parsed from the video id. Empty ids, a signed-out user and unhandled content types are only
 * logged, and nothing is thrown.
 */
package de.elletec.plus.functionality.watch.watchvod.downloads

import javax.inject.Inject
import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoDownloadRepository
import kotlinx.coroutines.flow.first

class CancelVideoDownloadUseCase @Inject constructor(
    private val videoDownloadRepository: VideoDownloadRepository,
    private val authStateUseCase: GetAuthStateUseCase,
    private val logger: Logger,
) {

    suspend operator fun invoke(videoId: String) {
        // Takes just the current auth state, because first() stops collecting after one value.
        val authState = authStateUseCase.getAuthState().first()
        if (videoId.isEmpty() || authState !is AppAuthState.SignedIn) {
            // No rrn or user is not logged in
            logger.e(msg = "Error while canceling download: not logged in or no ")
            // Returns before an Rrn is built, so an empty id is never parsed.
            return
        }

        val rrn = Rrn(videoId)
        when (rrn.contentType) {
            ContentType.MOVIE,
            ContentType.WATCH_EPISODE ->
                videoDownloadRepository.cancelDownload(rrn)
            // Deletes the format download first, then cancels each id that the delete call
            // returns.
            ContentType.WATCH_FORMAT ->
                videoDownloadRepository.deleteFormatDownload(rrn.value).forEach { episodeRrn ->
                    videoDownloadRepository.cancelDownload(episodeRrn)
                }
            else -> logger.e(msg = "Supplied invalid contentType ${rrn.contentType}")
        }
    }
}

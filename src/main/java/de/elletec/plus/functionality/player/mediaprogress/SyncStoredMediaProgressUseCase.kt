/*
 * Uploads each progress entry that the offline repository lists as unsynced for the active
 * profile. An entry is marked synced only when the remote call yields a NoContent error. A
 * ServerError with status unauthorized leads to a token refresh and one full rerun of the loop.
 * Other outcomes leave the entry unchanged.
 */
package de.elletec.plus.functionality.player.mediaprogress

import de.elletec.plus.entities.common.result
import de.elletec.plus.functionality.core.auth.GetVerifiedAccessTokenUseCase
import de.elletec.plus.functionality.player.mediaprogress.abstractions.OfflineMediaProgressRepository
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.CoreError
import java.net.HttpURLConnection
import javax.inject.Inject

class SyncStoredMediaProgressUseCase @Inject constructor(
    private val offlineMediaProgressRepository: OfflineMediaProgressRepository,
    private val updateRemoteMediaProgressUseCaseV3: UpdateRemoteMediaProgressUseCaseV3,
    private val getVerifiedAccessTokenUseCase: GetVerifiedAccessTokenUseCase,
    private val logger: Logger,
) {
    suspend fun syncStoredProgress() {
        syncProgressForActiveProfileOrRefreshTokenAndTryAgain(tokenJustRefreshed = false)
    }

    /**
     * The tokenJustRefreshed flag limits the recursion to a single retry pass.
     */
    private suspend fun syncProgressForActiveProfileOrRefreshTokenAndTryAgain(
        tokenJustRefreshed: Boolean,
    ) {
        // A retry runs the whole list again from inside this loop. After the retry returns, the
        // outer loop still goes on with the remaining entries.
        offlineMediaProgressRepository.getUnsyncedMediaViewProgressForActiveProfile().forEach { progress ->
            when (val loadEvent = updateRemoteMediaProgressUseCaseV3.sendProgress(progress).result()) {
                is LoadEvent.Error -> {
                    // The when is not exhaustive: error types other than these two are ignored,
                    // and the entry stays unsynced.
                    when (val appError = loadEvent.error) {
                        is CoreError.Api.NoContent -> {
                            logger.log(message = "Successfully synced offline generated MediaProgress for content with rrn: ${progress.rrn}")
                            offlineMediaProgressRepository.updateMediaProgressSyncStatus(
                                rrn = progress.rrn,
                                newSyncStatus = true,
                            )
                        }

                        is CoreError.Api.ServerError -> refreshAndTryAgainOnUnauthorizedError(appError, tokenJustRefreshed)
                    }
                }

                is LoadEvent.Success<*> -> return@forEach
            }
        }
    }

    private suspend fun refreshAndTryAgainOnUnauthorizedError(
        appError: CoreError.Api.ServerError,
        tokenJustRefreshed: Boolean,
    ) {
        // Any other status, such as 500, returns without a refresh.
        if (appError.statusCode != HttpURLConnection.HTTP_UNAUTHORIZED) return
        logger.log(
            message = "Syncing offline generated MediaProgress failed due to failed authorization. " +
                "Nudging token refresh and retry",
        )
        // The refresh is asked for even on the retry pass. Only the rerun below is skipped then.
        val tokenResult = getVerifiedAccessTokenUseCase(refreshTokenIfInvalid = true)
        if (tokenResult is LoadEvent.Success<*> && !tokenJustRefreshed) {
            logger.log(message = "token successfully refreshed, try syncing progress again")
            syncProgressForActiveProfileOrRefreshTokenAndTryAgain(tokenJustRefreshed = true)
        }
    }
}

/*
 * Reloads a video's details by its rrn and starts its download again. renewDownload picks a path
 * from the content type parsed from the rrn. Movies load movie details. Watch episodes load the
 * episode and then its format's details through formatId. Any other type only logs a warning. The
 * downloadable flag comes from the loaded entitlement and falls back to false. Loaded details go
 * to StartVideoDownloadUseCase with the Android platform config, and missing details yield
 * LoadingError.
 */
package de.elletec.plus.functionality.watch.watchvod.downloads

import javax.inject.Inject
import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.common.resultDataOrNull
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfigPlatformLocal
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatDetails
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatEpisode
import de.elletec.plus.functionality.watch.watchvod.entities.moviedetails.MovieDetails
import de.elletec.plus.functionality.watch.watchvod.entities.moviedetails.toVideoDetailsToStore
import de.elletec.plus.functionality.watch.watchvod.formatdetails.GetFormatDetailsUseCase
import de.elletec.plus.functionality.watch.watchvod.formatdetails.GetFormatEpisodeUseCase
import de.elletec.plus.functionality.watch.watchvod.moviedetails.GetMovieDetailsUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi

private val TAG = RenewVideoDownloadUseCase::class.java.simpleName

@ExperimentalCoroutinesApi
class RenewVideoDownloadUseCase @Inject constructor(
    private val getMovieDetailsUseCase: GetMovieDetailsUseCase,
    private val getFormatEpisodeUseCase: GetFormatEpisodeUseCase,
    private val getFormatDetailsUseCase: GetFormatDetailsUseCase,
    private val startVideoDownloadUseCase: StartVideoDownloadUseCase,
    private val logger: Logger,
) {

    private suspend fun fetchFormatEpisode(rrn: String): FormatEpisode? {
        return getFormatEpisodeUseCase.getFormatEpisode(rrn).resultDataOrNull()
    }

    private suspend fun fetchFormatDetails(rrn: String): FormatDetails? {
        return getFormatDetailsUseCase.getFormatDetails(rrn).resultDataOrNull()
    }

    private suspend fun fetchMovieDetails(rrn: String): MovieDetails? {
        return getMovieDetailsUseCase.observeMovieDetails(rrn).resultDataOrNull()
    }

    suspend fun renewDownload(rrn: String, isTablet: Boolean): RenewDownloadResult {
        // Every branch of the when assigns this before it is read, and it stays false whenever
        // details or their entitlement are absent.
        var isDownloadable: Boolean
        val videoDetails = when (Rrn(rrn).contentType) {
            ContentType.MOVIE -> {
                val movieDetails = fetchMovieDetails(rrn)
                isDownloadable = movieDetails?.downloadEntitlement?.downloadable ?: false
                movieDetails?.toVideoDetailsToStore()
            }

            ContentType.WATCH_EPISODE -> {
                val episode = fetchFormatEpisode(rrn)
                isDownloadable = episode?.downloadEntitlement?.downloadable ?: false
                episode?.let {
                    // A failed format lookup does not stop the renewal, because null details are
                    // passed on to the conversion. Only a missing episode leads to LoadingError.
                    val details = fetchFormatDetails(it.formatId)
                    it.toVideoDetailsToStore(details)
                }
            }

            else -> {
                logger.w(TAG, "ContentType for download should be ContentType.MOVIE ContentType.WATCH_EPISODE")
                isDownloadable = false
                null
            }
        }

        // The download is started even when isDownloadable is false, and the flag is handed on to
        // StartVideoDownloadUseCase.
        return if (videoDetails != null) {
            startVideoDownloadUseCase.startDownload(
                videoDetails,
                isDownloadable,
                PlayerConfigPlatformLocal.ANDROID,
                isTablet,
            )
            // Ok is returned as soon as startDownload returns, without checking any result from
            // it.
            RenewDownloadResult.Ok
        } else {
            RenewDownloadResult.LoadingError
        }
    }
}

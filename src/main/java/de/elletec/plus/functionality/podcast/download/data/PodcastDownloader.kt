/*
 * Starts and removes podcast episode downloads. Both entry points first resolve the episode from
 * its rrn through getPodcastEpisode, which tries the stored metadata before the loading use case.
 * startDownload then relays the repository's progress states, and deletes the download only when
 * the progress flow ends with a real failure.
 */
package de.elletec.plus.functionality.podcast.download.data

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.common.dataOrNull
import de.elletec.plus.entities.imagesize.IMAGE_SIZE_DEFAULT
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastEpisodeUseCase
import de.elletec.plus.functionality.podcast.download.abstractions.PodcastDownloadRepository
import de.elletec.plus.functionality.podcast.download.abstractions.PodcastMetadataRepository
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.functionality.shared.download.abstractions.DownloaderInterface
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import de.elletec.plus.utils.core.loading.LoadEvent
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import javax.inject.Inject

class PodcastDownloader @Inject constructor(
    private val podcastDownloadRepository: PodcastDownloadRepository,
    private val podcastMetadataRepository: PodcastMetadataRepository,
    private val getPodcastEpisodeUseCase: GetPodcastEpisodeUseCase,
) : DownloaderInterface {
    /**
     * Returns true for any rrn whose value has the podcast prefix; no download state is checked.
     */
    override fun isDownloading(rrn: Rrn): Boolean {
        return rrn.value.startsWith("rrn:podcast:")
    }

    suspend fun deleteDownload(rrn: Rrn) {
        // Deletes by the resolved episode's id, not by the passed rrn; if no episode resolves,
        // nothing is deleted.
        getPodcastEpisode(rrn)?.let { episode ->
            podcastDownloadRepository.deleteDownload(Rrn(episode.id))
        }
    }

    override fun startDownload(rrn: Rrn): Flow<DownloadState> =
        flow {
            val podcastEpisode = getPodcastEpisode(rrn)
            if (podcastEpisode != null) {
                // Progress is observed under the caller's rrn, with the episode's url as the
                // source to download.
                podcastDownloadRepository.observeDownloadProgress(
                    rrn = rrn,
                    remoteUrl = podcastEpisode.url,
                )
                    .onCompletion { cancellationException ->
                        if (cancellationException.hasFailureCause()) {
                            // Reached only on failure, not on normal completion or plain
                            // cancellation; runCatching keeps a failing delete from replacing the
                            // original error.
                            runCatching {
                                podcastDownloadRepository.deleteDownload(rrn = rrn)
                            }
                        }
                    }
                    .collect { downloadState -> emit(downloadState) }
            } else {
                // An rrn that resolves to no episode yields a single Error state, and then the
                // flow ends.
                emit(DownloadState.Error)
            }
        }

    /**
     * The metadata repository's result wins; only when it is null is the use case flow read,
     * keeping just its success events.
     */
    private suspend fun getPodcastEpisode(rrn: Rrn): PodcastEpisode? =
        podcastMetadataRepository.getEpisode(
            podcastEpisodeId = rrn.value,
        ) ?: getPodcastEpisodeUseCase
                .getPodcastEpisode(
                    podcastEpisodeId = rrn.value,
                    coverImageSizePx = IMAGE_SIZE_DEFAULT,
                ).filterIsInstance<LoadEvent.Success<PodcastEpisode>>().dataOrNull()

    /**
     * We throw CancellationException when we explicitly want to cancel a [Flow].
     * In this case we do not have an error.
     * If we have an error the cause will be not null.
     */
    private fun Throwable?.hasFailureCause(): Boolean =
        if (this is CancellationException) {
            // A cancellation that carries a cause counts as a failure; a bare cancellation does
            // not.
            this.cause != null
        } else {
            this != null
        }
}

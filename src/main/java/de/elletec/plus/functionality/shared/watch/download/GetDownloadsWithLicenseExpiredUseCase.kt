/*
 * Finds downloaded videos that lack a retention entitlement and removes them through the download
 * repository, once per call. Downloaded teasers are expanded into video ids, and the download
 * records for those ids are observed until a successful load. The ids without retention are then
 * passed to deleteDownloads, and whatever that call returns becomes the result.
 */
package de.elletec.plus.functionality.shared.watch.download

import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetDownloadedFormat
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoDownloadRepository
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class GetDownloadsWithLicenseExpiredUseCase @Inject constructor(
    private val getDownloadedTeaserUseCase: GetDownloadedTeaserUseCase,
    private val videoDownloadRepository: VideoDownloadRepository,
) {
    /**
     * firstOrNull stops collecting after the first value. If the first teaser event has no data,
     * the result is an empty list. If the upstream completes without emitting, the result is also
     * empty.
     */
    suspend operator fun invoke(): List<String> = getDownloadedTeaserUseCase.observeDownloadedTeasers()
        .flatMapLatest { loadEvent ->
            val downloadedTeasers = loadEvent.dataOrNull
            // A format teaser adds every id in its episodes, and any other teaser adds its own id.
            // For example, a format with episodes [a, b] plus a teaser c gives [a, b, c].
            val downloadedVods = buildList {
                downloadedTeasers?.forEach { downloadedTeaser ->
                    if (downloadedTeaser is TeaserWidgetDownloadedFormat) {
                        addAll(downloadedTeaser.episodes)
                    } else {
                        add(downloadedTeaser.id)
                    }
                }
            }

            // With no ids, the repository is not queried, and an empty list is emitted so that
            // firstOrNull finishes at once.
            if (downloadedVods.isEmpty()) {
                flowOf(emptyList())
            } else {
                videoDownloadRepository.observeDownloads(downloadedVods)
                    .filter { it is LoadEvent.Success }
                    .map { loadEvent ->
                        // Downloads without retention entitlement are removed
                        val terminatedVideoIds = loadEvent.dataOrNull
                            ?.filterNot { it.hasRetention }
                            ?.map { it.rrn }
                            ?: emptyList()
                        // If every download has retention, this call still runs, with an empty
                        // list.
                        videoDownloadRepository.deleteDownloads(terminatedVideoIds)
                    }
            }
        }.firstOrNull() ?: emptyList()
}

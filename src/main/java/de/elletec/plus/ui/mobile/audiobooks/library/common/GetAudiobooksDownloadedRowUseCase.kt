/*
 * Builds the downloaded-audiobooks row for the selected profile as a stream of ordered widget
 * lists. The profile is switched into its offline-status map, then into stored audiobook metadata
 * paired with each status, then into one download-state flow per book. Those flows are merged into
 * a shared holder and read out in the metadata order. Every stage uses flatMapLatest or mapLatest,
 * so a new upstream value cancels the work built on the previous one.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.common
import javax.inject.Inject
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.offline.access.AudiobookOfflineAccessStatusRepository
import de.elletec.plus.functionality.audiobooks.offline.access.AudiobookOfflineAccessStatusRepository.OfflineStatus
import de.elletec.plus.functionality.audiobooks.offline.metadata.OfflineAudiobookRepository
import de.elletec.plus.functionality.audiobooks.offline.metadata.model.OfflineAudiobook
import de.elletec.plus.functionality.audiobooks.offline.metadata.model.OfflinePrhAudiobook
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.functionality.shared.download.abstractions.DownloadQueueRepository
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import de.elletec.plus.functionality.utils.core.logger.Logger
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge

private val TAG: String = GetAudiobooksDownloadedRowUseCase::class.java.simpleName

@Singleton
internal class GetAudiobooksDownloadedRowUseCase @Inject constructor(
    private val getSelectedProfileUseCase: GetSelectedProfileUseCase,
    private val downloadQueueRepository: DownloadQueueRepository,
    private val audiobookOfflineAccessStatusRepository: AudiobookOfflineAccessStatusRepository,
    private val offlineAudiobookRepository: OfflineAudiobookRepository,
    private val logger: Logger,
) {

    /**
     * The extension stages must run in this order, because each one consumes the element type the
     * previous one produces.
     */
    fun observeDownloadedWidgets(): Flow<List<AudiobookDownloadedWidget>> =
        getSelectedProfileUseCase.getSelectedProfile()
            .mapToOfflineStatusMap()
            .mapToOfflineAudiobooksAndStatus()
            .mapToAudiobookDownloadedWidgets()
            .mapToWidgetList()

    private fun Flow<Profile?>.mapToOfflineStatusMap() =
        flatMapLatest { profile ->
            if (profile == null) {
                // With no profile the next stage sees an empty key set and the row ends up empty.
                flowOf(emptyMap())
            } else {
                audiobookOfflineAccessStatusRepository.observeStatusesByProfile(profile)
            }
        }

    private fun Flow<Map<Rrn, OfflineStatus>>.mapToOfflineAudiobooksAndStatus() =
        flatMapLatest { offlineStatusPerRrn ->
            val rrns = offlineStatusPerRrn.keys.toList()
            // The repository is only queried when there are keys; otherwise a single empty list is
            // emitted.
            if (rrns.isNotEmpty()) {
                offlineAudiobookRepository.getAudiobooks(rrns).map { audiobooks ->
                    audiobooks.mapNotNull {
                        // getValue throws NoSuchElementException if the repository returns an
                        // audiobook whose rrn was not among the requested keys.
                        val offlineStatus = offlineStatusPerRrn.getValue(it.rrn)
                        (it to offlineStatus).validateStatus()
                    }
                }
            } else {
                flowOf(listOf())
            }
        }

    private fun Flow<List<Pair<OfflineAudiobook, OfflineStatus>>>.mapToAudiobookDownloadedWidgets() =
        flatMapLatest { offlineAudiobooksAndStatus ->
            val orderList = offlineAudiobooksAndStatus.map { it.first.rrn }
            if (offlineAudiobooksAndStatus.isNotEmpty()) {
                val downloadedWidgetFlows = offlineAudiobooksAndStatus.map { offlineAudiobookAndStatus ->
                    val (offlineAudiobook, status) = offlineAudiobookAndStatus
                    val downloadState = status.toDownloadState(offlineAudiobook)
                    downloadState.map { offlineAudiobook.toDownloadedWidget(it) }
                }
                // Any emission from any book's merged flow writes into the same holder instance
                // and re-emits it. For example, with three books the first two emissions have map
                // sizes 1 and 2 and are filtered out. The third reaches size 3 and passes, and
                // later state changes of any book re-emit the full holder.
                flowOf(AudiobookDownloadedWidgets(orderList))
                    .combine(downloadedWidgetFlows.merge()) { widgets, downloadedWidget ->
                        widgets.apply {
                            map[Rrn(downloadedWidget.id)] = downloadedWidget
                        }
                    }.filter {
                        // only emit once every audiobook in the row has a widget
                        it.map.size == it.orderList.size
                    }
            } else {
                // An empty row still emits one empty holder, so subscribers receive an empty list
                // instead of nothing.
                flowOf(AudiobookDownloadedWidgets(emptyList()))
            }
        }

    /**
     * Reads widgets in orderList order; mapNotNull skips any rrn that has no widget yet.
     */
    private fun Flow<AudiobookDownloadedWidgets>.mapToWidgetList() =
        mapLatest { widgets ->
            widgets.orderList.mapNotNull { rrn ->
                widgets.map[rrn]
            }
        }

    // drops audiobooks that are neither pending download nor available
    private fun Pair<OfflineAudiobook, OfflineStatus>.validateStatus(): Pair<OfflineAudiobook, OfflineStatus>? =
        if (second != OfflineStatus.PendingDownload && second != OfflineStatus.Available) {
            // Returning null here lets mapNotNull in mapToOfflineAudiobooksAndStatus drop the book
            // from the row.
            logger.w(TAG, "unexpected audiobook offline state: ${first.rrn}, state: $second")
            null
        } else {
            this
        }

    /**
     * teaserImageUrl is null when coverImages has no "teaser" entry. isRedeemedVisible is true
     * only for the OfflinePrhAudiobook subtype.
     */
    private fun OfflineAudiobook.toDownloadedWidget(downloadState: DownloadState) =
        AudiobookDownloadedWidget(
            id = rrn.value,
            title = title,
            duration = duration,
            teaserImageUrl = coverImages["teaser"],
            downloadState = downloadState,
            isRedeemedVisible = this is OfflinePrhAudiobook,
        )

    private fun OfflineStatus.toDownloadState(offlineAudiobook: OfflineAudiobook): Flow<DownloadState> =
        when (this) {
            // A pending book follows the download queue's live state for its rrn.
            OfflineStatus.PendingDownload -> {
                downloadQueueRepository.observeDownload(offlineAudiobook.rrn)
            }

            OfflineStatus.Available -> {
                // An available book is already downloaded, so it gets a single Finished state.
                flowOf(DownloadState.Finished)
            }

            else -> {
                // Throws IllegalStateException. Pairs reach this stage only after validateStatus,
                // so along this chain only PendingDownload and Available arrive here.
                error("Cannot convert OfflineStatus $this to DownloadState")
            }
        }

    /**
     * Holds the expected order and the widgets received so far. The map is mutated in place across
     * combine emissions rather than copied.
     */
    private data class AudiobookDownloadedWidgets(val orderList: List<Rrn>, val map: MutableMap<Rrn, AudiobookDownloadedWidget> = mutableMapOf())
}

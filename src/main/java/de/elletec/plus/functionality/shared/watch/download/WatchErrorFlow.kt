package de.elletec.plus.functionality.shared.watch.download

import de.elletec.plus.entities.offlinevideos.VideoDownloadModel
import de.elletec.plus.entities.offlinevideos.VideoDownloadState
import de.elletec.plus.entities.offlinevideos.toDownloadVideoError
import de.elletec.plus.utils.core.loading.error.WatchError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Used to transform a [Flow] of [List] of [VideoDownloadModel] to a [Flow] of [List] of
 * unconsumed [WatchError.DownloadVideoError] per emission.
 */
internal class WatchErrorFlow(
    private val flow: Flow<List<VideoDownloadModel>>,
) : Flow<List<WatchError.DownloadVideoError>> {

    override suspend fun collect(
        collector: FlowCollector<List<WatchError.DownloadVideoError>>
    ) {
        // One list is emitted for each upstream list. It is empty when no model has an unconsumed
        // error, so collectors also see errors clear.
        flow.collect { videoDownloadModels ->
            collector.emit(
                videoDownloadModels.filter { it.videoDownloadState is VideoDownloadState.Error && !(it.videoDownloadState as VideoDownloadState.Error).consumed }
                    .mapNotNull {
                        (it.videoDownloadState as? VideoDownloadState.Error)?.toDownloadVideoError(it.videoId)
                    }
            )
        }
    }
}

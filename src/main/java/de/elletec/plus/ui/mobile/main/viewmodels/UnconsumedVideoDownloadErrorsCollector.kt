/*
 * Adapts a collector of error event lists so it accepts lists that may hold nulls, converting each
 * incoming list with toUnconsumedVideoDownloadErrorEvents before passing it on.
 */
package de.elletec.plus.ui.mobile.main.viewmodels

import de.elletec.plus.entities.offlinevideos.VideoDownloadErrorEvent
import de.elletec.plus.entities.offlinevideos.toUnconsumedVideoDownloadErrorEvents
import kotlinx.coroutines.flow.FlowCollector

private class UnconsumedVideoDownloadErrorsCollector(private val collector: FlowCollector<List<VideoDownloadErrorEvent>>) :
    FlowCollector<List<VideoDownloadErrorEvent?>> {
    override suspend fun emit(value: List<VideoDownloadErrorEvent?>) =
        collector.emit(value.toUnconsumedVideoDownloadErrorEvents())
}

/*
 * Emits the video download toggle stream into the collector, chosen by whether a profile exists.
 */
package de.elletec.plus.ui.mobile.main.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

private class VideoDownloadToggleTransform(
    private val viewModel: MainViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>, hasProfile: Boolean) = collector.emitAll(
        if (hasProfile) {
            // Repeats are dropped: true, true, false arrives as true, false.
            viewModel.videoDownloadUseCase.execute().distinctUntilChanged()
        } else {
            flowOf(false)
        },
    )
}

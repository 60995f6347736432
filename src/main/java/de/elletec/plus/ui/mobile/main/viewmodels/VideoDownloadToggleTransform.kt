package de.elletec.plus.ui.mobile.main.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.FlowKt
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

private class VideoDownloadToggleTransform(
    private val viewModel: MainViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>, hasProfile: Boolean) = collector.emitAll(
        if (hasProfile) {
            // With a profile, the use case decides.
            FlowKt.z(viewModel.videoDownloadUseCase.execute())
        } else {
            // With no profile, emits a single false and never queries the download use case.
            flowOf(false)
        },
    )
}

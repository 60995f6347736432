package de.elletec.plus.ui.mobile.audiobooks.details

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the download feature toggle's enabled state and runs the download
 * button click handling whenever the toggle is enabled.
 */
internal class DownloadToggleCollector(
    private val viewModel: AudiobookDetailsViewModelImpl
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // False does nothing; each emitted true triggers a separate run.
        if (value) viewModel.runDownloadButtonClick()
    }
}

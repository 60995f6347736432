/*
 * Combines the errors from the album and tracks refresh flows into one AppError stream for a
 * collector.
 */
package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.ui.common.general.loading.refresh.errorFlow
import de.elletec.plus.utils.core.loading.error.AppError
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.merge

private class SpecialInlinedFlatMapLatest8(
    private val viewModel: MusicAlbumDetailsViewModel,
) {
    @JvmName("invoke")
    suspend operator fun invoke(collector: FlowCollector<AppError>, enabled: Boolean) {
        // merge collects both sources concurrently, so errors arrive in the order they occur. This
        // call ends only after both sources have completed.
        collector.emitAll(
            merge(
                viewModel.albumRefreshable.refreshFlow().errorFlow(),
                viewModel.tracksRefreshable.refreshFlow().errorFlow(),
            ),
        )
    }
}

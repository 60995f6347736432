/*
 * Gathers errors from the album refresh state and from the view model's download events into one
 * AppError stream for a collector.
 */
package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.entities.common.errorFlow as loadEventErrorFlow
import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.errorFlow
import de.elletec.plus.utils.core.loading.error.AppError
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.merge

private class SpecialInlinedFlatMapLatest9(
    private val viewModel: MusicAlbumDetailsViewModel,
) {
    @JvmName("invoke")
    suspend operator fun invoke(collector: FlowCollector<AppError>, state: RefreshLoadingState<Album>) {

        // merge runs both sources concurrently and interleaves their errors as they happen. It
        // completes only when both sources are done.
        collector.emitAll(
            merge(
                viewModel.albumRefreshableState.refreshFlow().errorFlow(),
                viewModel.downloadEvents.loadEventErrorFlow(),
            ),
        )
    }
}

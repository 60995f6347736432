/*
 * Picks where album values come from and forwards each of them to the collector until that source
 * ends or the collecting coroutine is cancelled.
 */
package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.ui.common.general.loading.refresh.dataFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapNotNull

private class SpecialInlinedFlatMapLatest3(
    private val viewModel: MusicAlbumDetailsViewModel,
) {
    @JvmName("invoke")
    suspend operator fun invoke(collector: FlowCollector<Album>, enabled: Boolean) {
        collector.emitAll(
            if (enabled) {
                viewModel.blacklistFlow
                    .filterNot { it }
                    .flatMapLatest {
                        viewModel.albumFlow
                    }
                    .mapNotNull { it }
            } else {
                viewModel.albumRefreshableState.refreshFlow()
                    .dataFlow()
            },
        )
    }
}

/*
 * Chooses one of two track list flows from the view model using the enabled flag and forwards all
 * its values to the collector.
 */
package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.functionality.music.entities.Track
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private class SpecialInlinedFlatMapLatest6(
    private val viewModel: MusicAlbumDetailsViewModel,
) {
    @JvmName("invoke")
    suspend operator fun invoke(collector: FlowCollector<List<Track>>, enabled: Boolean) {
        when {
            // True selects favoriteTrackFlow and false selects offlineTracksFlow. The choice stays
            // fixed for the rest of this call.
            enabled -> viewModel.favoriteTrackFlow
            else -> viewModel.offlineTracksFlow
        }.also { collector.emitAll(it) }
    }
}

/*
 * Returns a flatMapLatest body that discards its Boolean argument and forwards every value of
 * model.permissions to the collector.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.entities.MusicPermissions
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Each new upstream Boolean stops the current permissions collection and begins a fresh one.
 */
internal fun playlistDetailsFlatMapLatest2(
        model: MusicPlaylistDetailsViewModel
): suspend FlowCollector<MusicPermissions>.(Boolean) -> Unit = {
    emitAll(model.permissions)
}

/*
 * Builds a flatMapLatest body that ignores the Boolean it receives and emits all values of the
 * view model's permissions flow.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.entities.MusicPermissions
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Under flatMapLatest, each new upstream Boolean cancels the running permissions collection and
 * starts another one.
 */
internal fun playlistDetailsFlatMapLatest1(
        model: MusicPlaylistDetailsViewModel
): suspend FlowCollector<MusicPermissions>.(Boolean) -> Unit = {
    emitAll(model.permissions)
}

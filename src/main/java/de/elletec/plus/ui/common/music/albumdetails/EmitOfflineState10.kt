/*
 * Pipes every offline state the use case reports for an album into the given collector.
 */
package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.music.entities.OverallOfflineState
import de.elletec.plus.functionality.music.offline.GetAlbumOfflineStateUseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend inline fun GetAlbumOfflineStateUseCase.emitOfflineState10(
    collector: FlowCollector<OverallOfflineState>,
    album: Album
) {
    // emitAll returns only after the flow from getOfflineState completes, so a flow that never
    // ends keeps the caller suspended.
    collector.emitAll(getOfflineState(album))
}

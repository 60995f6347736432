/*
 * Re-emits every value of the view model's permissions flow into the given collector, suspending
 * until that flow completes.
 */
package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.functionality.music.entities.MusicPermissions
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend inline fun MusicAlbumDetailsViewModel.emitPermissions1(
    collector: FlowCollector<MusicPermissions>,
    value: Boolean
) {
    collector.emitAll(permissions)
}

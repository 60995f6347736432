/*
 * Loads the playlist's context-menu parameters from the model, passing fromCache through, then
 * navigates to the mobile music context menu built from those parameters.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import kotlinx.coroutines.CoroutineScope

internal class OnContextMenuClickAction(
    private val model: MusicPlaylistDetailsViewModel,
    private val fromCache: Boolean,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val params = MusicPlaylistDetailsViewModel.loadPlaylistContextMenuParams(model, fromCache)
        model.navigateTo(NavigationTarget.Mobile.MusicContextMenu(params))
    }
}

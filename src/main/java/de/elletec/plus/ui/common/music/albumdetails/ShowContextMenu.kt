/*
 * Opens the mobile music context menu, built from parameters that depend on fromTracks.
 */
package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget

internal suspend fun MusicAlbumDetailsViewModel.showContextMenu(fromTracks: Boolean) {
    navigateTo(NavigationTarget.Mobile.MusicContextMenu(getContextMenuParams(fromTracks)))
}

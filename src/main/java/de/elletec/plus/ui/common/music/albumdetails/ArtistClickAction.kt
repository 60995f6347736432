/*
 * Navigates to the artist details screen for the given artist id; with a null id the click does
 * nothing.
 */
package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget

internal class ArtistClickAction(private val artistId: String?, private val viewModel: MusicAlbumDetailsViewModel) {
    suspend operator fun invoke() {
        artistId?.let { viewModel.navigateTo(NavigationTarget.Mobile.MusicArtistDetails(it)) }
    }
}

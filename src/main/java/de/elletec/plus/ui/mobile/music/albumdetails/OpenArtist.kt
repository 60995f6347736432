package de.elletec.plus.ui.mobile.music.albumdetails

/**
 * Handle opening the given artist.
 */
internal fun openArtist(fragment: MusicAlbumDetailsFragment, artistId: String): Unit =
    fragment.viewModel.navigateToArtist(artistId)

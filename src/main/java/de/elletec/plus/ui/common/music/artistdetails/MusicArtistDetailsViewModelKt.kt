/*
 * Gives a private short name for the artist details event flow.
 */
package de.elletec.plus.ui.common.music.artistdetails

import kotlinx.coroutines.flow.StateFlow

private typealias MusicArtistDetailsUiState =
    StateFlow<MusicArtistDetailsUiStateEvent>

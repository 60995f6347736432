/*
 * Hides the error message and hands the new track list to the list adapter.
 */
package de.elletec.plus.ui.mobile.music.playlistdetails

import android.view.View
import de.elletec.plus.functionality.music.entities.TrackWithOfflineState
import de.elletec.plus.ui.mobile.music.playlistdetails.databinding.FragmentMusicPlaylistDetailsBinding

private suspend fun MusicPlaylistDetailsFragment.updateTracks(
    binding: FragmentMusicPlaylistDetailsBinding,
    tracks: List<TrackWithOfflineState>,
) {
    // The error text is hidden first, so an earlier error does not stay on screen beside the new
    // tracks.
    binding.tvErrorMessage.visibility = View.GONE
    // An empty list is passed on as it is, which leaves the list empty with the error still
    // hidden.
    musicTracksListAdapter.submitList(tracks)
}

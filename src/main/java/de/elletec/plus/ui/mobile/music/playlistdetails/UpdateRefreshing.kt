package de.elletec.plus.ui.mobile.music.playlistdetails

import de.elletec.plus.ui.mobile.music.playlistdetails.databinding.FragmentMusicPlaylistDetailsBinding

/**
 * Shows the pull-to-refresh spinner only while loading with tracks already in the list.
 */
private suspend fun MusicPlaylistDetailsFragment.updateRefreshing(
    binding: FragmentMusicPlaylistDetailsBinding,
    active: Boolean,
) {
    // With an empty list the spinner stays off even while active, for example on first load.
    binding.playlistRefreshLayout.isRefreshing = active && musicTracksListAdapter.currentList.isNotEmpty()
}

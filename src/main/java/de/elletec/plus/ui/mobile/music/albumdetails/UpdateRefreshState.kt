package de.elletec.plus.ui.mobile.music.albumdetails

import de.elletec.plus.ui.mobile.music.albumdetails.databinding.FragmentMusicAlbumDetailsBinding

/**
 * Update the [SwipeRefreshLayout]'s state: it only shows as refreshing while something is being
 * loaded and the tracks list is not empty.
 *
 * It will be hidden otherwise.
 */
internal fun updateRefreshState(
    binding: FragmentMusicAlbumDetailsBinding,
    fragment: MusicAlbumDetailsFragment,
    loading: Boolean,
): Unit {
    // With no tracks yet, the spinner stays hidden even while loading: loading=true with an empty
    // list gives false.
    val refreshing = loading && MusicAlbumDetailsFragment.getTracksAdapterOf(fragment).currentList.isNotEmpty()
    binding.refreshLayout.isRefreshing = refreshing
}

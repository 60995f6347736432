/*
 * Adapts the fragment's onTrackSettingsSelected to a (Track) -> Unit function value, so it can be
 * passed wherever a track callback is expected.
 */
package de.elletec.plus.ui.mobile.music.albumdetails

import de.elletec.plus.functionality.music.entities.Track

/**
 * Reference to `MusicAlbumDetailsFragment.onTrackSettingsSelected`.
 */
internal class MusicAlbumDetailsTrackSettingsReference(
    private val fragment: MusicAlbumDetailsFragment,
) : (Track) -> Unit {
    override fun invoke(track: Track) {
        onTrackSettingsSelected2(track)
    }

    fun onTrackSettingsSelected2(track: Track) {
        fragment.onTrackSettingsSelected(track)
    }
}

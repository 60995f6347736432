/*
 * Adapts onTrackSettingsSelected into a non-suspending (Track) -> Unit value that forwards each
 * track to the fragment.
 */
package de.elletec.plus.ui.mobile.music.playlistdetails

import de.elletec.plus.functionality.music.entities.Track

private class TrackSettingsSelectedReference(
    private val fragment: MusicPlaylistDetailsFragment,
) : (Track) -> Unit {
    override fun invoke(track: Track) = fragment.onTrackSettingsSelected(track)
}

/*
 * Shows or removes the save button in the hero from one flag.
 */
package de.elletec.plus.ui.mobile.music.playlistdetails

import android.view.View
import de.elletec.plus.ui.mobile.music.playlistdetails.databinding.FragmentMusicPlaylistDetailsBinding

private suspend fun MusicPlaylistDetailsFragment.showSaveButton(
    binding: FragmentMusicPlaylistDetailsBinding,
    visible: Boolean,
) {
    // GONE rather than INVISIBLE, so a hidden button takes up no layout space.
    binding.hero.btnSave.visibility = if (visible) View.VISIBLE else View.GONE
}

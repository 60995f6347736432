/*
 * Observer that restyles the hero save button for the saved state, and also reports whether the
 * button now shows text and an icon, so its current layout is described.
 */
package de.elletec.plus.ui.mobile.music.playlistdetails

import com.google.android.material.button.MaterialButton
import de.elletec.plus.ui.mobile.music.common.utils.updateFavoriteButton
import de.elletec.plus.ui.mobile.music.playlistdetails.databinding.FragmentMusicPlaylistDetailsBinding

class MusicPlaylistDetailsFragmentSetObservers9(
  private val binding: FragmentMusicPlaylistDetailsBinding,
) : suspend (Boolean) -> Unit {
  override suspend fun invoke(`value`: Boolean) {
    val saveButton: MaterialButton = binding.hero.btnSave
    saveButton.updateFavoriteButton(
      saved = `value`,
      hasText = saveButton.text.isNotEmpty(),
      hasIcon = saveButton.icon != null,
    )
  }
}

/*
 * Observer that hands each emitted AppError, null included, to the fragment's showPlaylistError
 * without filtering.
 */
package de.elletec.plus.ui.mobile.music.playlistdetails

import de.elletec.plus.utils.core.loading.error.AppError

class MusicPlaylistDetailsFragmentSetObservers7(
  private val fragment: MusicPlaylistDetailsFragment,
) : suspend (AppError?) -> Unit {
  override suspend fun invoke(`value`: AppError?) {
    fragment.showPlaylistError(`value`)
  }
}

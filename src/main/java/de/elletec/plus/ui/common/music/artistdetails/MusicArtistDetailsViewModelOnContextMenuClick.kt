/*
 * Builds the artist context menu parameters from the view model, then navigates to the mobile
 * music context menu target with those parameters.
 */
package de.elletec.plus.ui.common.music.artistdetails

import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import kotlinx.coroutines.CoroutineScope

internal class MusicArtistDetailsViewModelOnContextMenuClick(
  private val viewModel: MusicArtistDetailsViewModel
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope): Unit {
    val params = viewModel.buildArtistContextMenu()
    viewModel.navigateTo(
      NavigationTarget.Mobile.MusicContextMenu(params))
  }

}

/*
 * Has the shape of a suspending collector-and-value function. Each call emits all load events of a
 * fresh related-artists query into the given collector.
 */
package de.elletec.plus.ui.common.music.artistdetails

import de.elletec.plus.functionality.music.GetArtistRelatedArtistsUseCase
import de.elletec.plus.functionality.music.entities.Artist
import de.elletec.plus.utils.core.loading.LoadEvent

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Reloads the related artists of the current artist on every trigger
class MusicArtistDetailsViewModelRelatedArtistsTransform(
  private val relatedArtistsUseCase: GetArtistRelatedArtistsUseCase,
  private val viewModel: MusicArtistDetailsViewModel
) : suspend (FlowCollector<LoadEvent<List<Artist>>>, Boolean) -> Unit {
  override suspend fun invoke(p1: FlowCollector<LoadEvent<List<Artist>>>, p2: Boolean): Unit {
    // Reads the artist id from the view model at each call; emitAll suspends until the use case's
    // flow completes.
    p1.emitAll(relatedArtistsUseCase.getRelatedArtists(viewModel.artistId))
  }

}

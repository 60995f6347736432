/*
 * Turns a flow of artists into a flow of their favorite flags, and each collect call starts a
 * fresh collection of the artists flow.
 */
package de.elletec.plus.ui.common.music.artistdetails

import de.elletec.plus.functionality.music.entities.Artist
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ArtistFavoriteFlow4(private val artists: Flow<Artist>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        artists.collect(ArtistFavoriteCollector4(collector))
    }

}

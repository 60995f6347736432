/*
 * Turns a Flow of FavoriteChange into a Boolean flow of isFavorite values by collecting the
 * upstream through a FavoriteChangeCollector.
 */
package de.elletec.plus.ui.common.music.artistdetails

import de.elletec.plus.functionality.music.entities.FavoriteChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FavoriteChangeFlow(private val flow: Flow<FavoriteChange>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = flow.collect(FavoriteChangeCollector(collector))
}

/*
 * Reduces each FavoriteChange to its isFavorite flag and emits one Boolean downstream for each
 * change received.
 */
package de.elletec.plus.ui.common.music.artistdetails

import de.elletec.plus.functionality.music.entities.FavoriteChange
import kotlinx.coroutines.flow.FlowCollector

class FavoriteChangeCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<FavoriteChange> {
    override suspend fun emit(value: FavoriteChange) = collector.emit(value.isFavorite)
}

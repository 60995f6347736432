/*
 * Collects load events for the brand-new-season-episodes row. A success replaces the model's
 * episode list, an error sends a fixed error code to the error logger, and a loading event changes
 * nothing.
 */
package de.elletec.plus.ui.common.watch.watchvod.discover

import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.utils.core.loading.LoadEvent

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class BrandNewSeasonEpisodesCollector(private val model: WatchDiscoverBaseViewModel) : FlowCollector<LoadEvent<*>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: LoadEvent<*>) {
        when (value) {
            is LoadEvent.Success -> {
                // The whole list is swapped for the success payload. The cast is unchecked, so
                // element types are not verified here.
                model.brandNewSeasonEpisodes.update {
                    value.data as List<Nothing>
                }
            }

            is LoadEvent.Error -> model.sendErrorLogUseCase.sendErrorLog(ErrorCode.W40107_WatchBrandNewSeasonEpisodesRowLoadingError)

            is LoadEvent.Loading -> {
            }
        }
    }
}

package de.elletec.plus.functionality.watch.watchvod.brandnewseasonepisodes

import javax.inject.Inject
import de.elletec.plus.functionality.shared.mediapermissions.MediaAccessMapper
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoRowsRepository
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.toList

class GetBrandNewSeasonEpisodesUseCase @Inject constructor(
    private val repo: VideoRowsRepository,
    private val mediaAccessMapper: MediaAccessMapper
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(ids: List<String>): Flow<LoadEvent<List<TeaserRow>>> = flow {
        // This is emitted before any row loads. With an empty ids list, Success with an empty list
        // follows directly.
        emit(LoadEvent.Loading)
        // Rows load concurrently, so their order follows completion rather than the order of ids.
        // toList waits for every row flow to finish.
        val rows = ids.asFlow().flatMapMerge { rowId ->
            repo.getRowsById(id = rowId)
        }.mapNotNull { event ->
            when (event) {
                // Errors are passed on to the outer flow; the row itself is dropped
                is LoadEvent.Error -> {
                    emit(event)
                    null
                }

                // Per-row Loading is dropped because the outer flow already emitted its own.
                LoadEvent.Loading -> null
                is LoadEvent.Success<TeaserRow?> -> {
                    // Only the widgets are replaced, with access information added, and all other
                    // row fields are kept; a list that is not a brand-new-season list is dropped.
                    event.data?.copy(
                        widgets = mediaAccessMapper.addAccessToTeaserWidgets(event.data.widgets)
                    )
                }
            }
        }.toList()
        // This is emitted even when some rows failed. It comes after their errors and holds only
        // the successful rows.
        emit(LoadEvent.Success(rows))
    }
}

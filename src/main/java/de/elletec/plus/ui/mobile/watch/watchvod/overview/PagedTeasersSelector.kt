/*
 * Requests paged watch-overview teasers from the use case within the model's viewModelScope. It
 * forwards every PagingData that the use case produces to the given collector. The query is built
 * from the model's element type and the optional genre.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.overview

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchWithMetaInfo
import de.elletec.plus.functionality.watch.watchvod.discover.overview.GetWatchOverviewPagedUseCase
import de.elletec.plus.functionality.watch.watchvod.discover.overview.OverviewPageQuery
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class PagedTeasersSelector(
    private val useCase: GetWatchOverviewPagedUseCase,
    private val model: OverviewViewModel
) {

    suspend operator fun invoke(collector: FlowCollector<PagingData<TeaserWidgetWatchWithMetaInfo>>, genre: OverviewGenre?) {
        // A null genre, or one whose toGenre() returns null, yields an empty genre list through
        // listOfNotNull. The values 15 and 6 are passed to OverviewPageQuery unchanged.
        val flow = useCase.invoke(
            model.viewModelScope,
            OverviewPageQuery(
                model.elementType,
                listOfNotNull(genre?.toGenre()),
                15,
                6
            )
        )
        collector.emitAll(flow)
    }
}

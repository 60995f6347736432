/*
 * Turns the repository's overview rows for one element type into rows whose teasers carry an
 * access flag, and reloads them whenever the auth state changes. invoke chooses a repository flow
 * by the overview type inside flatMapLatest over the auth state, then passes each load event
 * through addAccessToTeasers. Only Success events are rewritten; Loading and Error pass through
 * unchanged.
 */
package de.elletec.plus.functionality.watch.watchvod.discover.overview

import javax.inject.Inject
import de.elletec.plus.entities.common.Media
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchVod
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchWithMetaInfo
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoRowsRepository
import de.elletec.plus.functionality.watch.watchvod.entities.overview.Overview
import de.elletec.plus.functionality.watch.watchvod.entities.overview.OverviewWatchElementType
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest

class GetWatchOverviewRowsUseCase @Inject constructor(
    private val repository: VideoRowsRepository,
    private val hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase,
    private val authStateUseCase: GetAuthStateUseCase,
) {
    /**
     * Lookups run one widget after another, each suspending until its access flow emits once, so a
     * row is finished only after all its widgets have an answer.
     */
    private suspend fun addAccessToTeasers(event: LoadEvent<Overview>): LoadEvent<Overview> {
        return when (event) {
            is LoadEvent.Error -> event
            is LoadEvent.Loading -> event
            is LoadEvent.Success -> {
                val overview = event.data
                val rows =
                    overview.teaserRows.map { row ->
                        val teaserListExtended =
                            row.widgets.filterIsInstance<TeaserWidgetWatchVod>().map { widget ->
                                val media = Media(contentType = widget.contentType, mediaTier = widget.mediaTier)
                                // A null first value counts as access granted.
                                val hasAccess = hasAccessToMediaTierUseCase.observeAccess(media).first() ?: true
                                TeaserWidgetWatchWithMetaInfo(widget, hasAccess)
                            }
                        row.copy(widgets = teaserListExtended)
                    }
                val result = overview.copy(teaserRows = rows)
                LoadEvent.Success(result)
            }
        }
    }

    operator fun invoke(overviewType: OverviewWatchElementType): Flow<LoadEvent<Overview>> {
        // The authState is requested to reload watchOverviews, whenever the user re- or deregisters
        return authStateUseCase.getAuthState().flatMapLatest {
            val flow =
                when (overviewType) {
                    OverviewWatchElementType.MOVIE -> repository.getFavoriteRows()
                    OverviewWatchElementType.SERIES -> repository.getContinuationRows()
                    OverviewWatchElementType.SHOW -> repository.getNewSeasonRows()
                }
            // mapLatest cancels access lookups still running for an older event once the next
            // event arrives.
            flow.mapLatest { addAccessToTeasers(it) }
        }
    }
}

/*
 * Loads a flat list of overview teasers for the given info and pairs each widget with whether the
 * user may open its media. Loading and Error events pass through unchanged; only Success lists are
 * rewritten, keeping the widgets' order.
 */
package de.elletec.plus.functionality.watch.watchvod.discover.overview

import javax.inject.Inject
import de.elletec.plus.entities.common.Media
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchWithMetaInfo
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoRowsRepository
import de.elletec.plus.functionality.watch.watchvod.entities.overview.OverviewWatchInfo
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class GetWatchOverviewUseCase @Inject constructor(
    private val repository: VideoRowsRepository,
    private val hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase,
) {
    operator fun invoke(
        info: OverviewWatchInfo,
    ): Flow<LoadEvent<List<TeaserWidgetWatchWithMetaInfo>>> {
        // Unlike mapLatest, map finishes all access lookups for one event before the next event is
        // handled.
        return repository.getOverviewRows(info).map { event ->
            when (event) {
                is LoadEvent.Error -> event
                is LoadEvent.Loading -> event
                is LoadEvent.Success -> {
                    val teaserListExtended = event.data.map { widget ->
                        val media = Media(contentType = widget.contentType, mediaTier = widget.mediaTier)
                        // Each lookup suspends until the access flow emits once; a null value
                        // counts as access granted.
                        val hasAccess = hasAccessToMediaTierUseCase.observeAccess(media).first() ?: true
                        TeaserWidgetWatchWithMetaInfo(widget, hasAccessToMedia = hasAccess)
                    }
                    LoadEvent.Success(teaserListExtended)
                }
            }
        }
    }
}

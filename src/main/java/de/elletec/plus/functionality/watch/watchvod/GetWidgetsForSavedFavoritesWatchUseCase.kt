package de.elletec.plus.functionality.watch.watchvod

import javax.inject.Inject
import de.elletec.plus.entities.favorites.WatchFavoriteFilter
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase
import de.elletec.plus.functionality.shared.mediapermissions.MediaAccessMapper
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchWithMetaInfo
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoRowsRepository
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Serves the saved-favorites teaser rows for the selected profile, re-querying whenever the auth
 * state or the selected profile changes.
 */
class GetWidgetsForSavedFavoritesWatchUseCase @Inject constructor(
    private val repo: VideoRowsRepository,
    private val hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase,
    private val getAuthStateUseCase: GetAuthStateUseCase,
    private val getSelectedProfileUseCase: GetSelectedProfileUseCase,
) {
    operator fun invoke(
        vararg filter: WatchFavoriteFilter
    ): Flow<LoadEvent<List<TeaserWidgetWatchWithMetaInfo>>> {
        // No filter or ALL means movies and formats together.
        val contentFilter = when {
            // ALL overrides any other filters passed with it, so (MOVIE, ALL) queries both movies
            // and formats, while (MOVIE) alone queries only movies.
            filter.isEmpty() || filter.contains(WatchFavoriteFilter.ALL) ->
                listOf(WatchFavoriteFilter.MOVIE.value, WatchFavoriteFilter.FORMAT.value)
            else -> filter.map { it.value }
        }
        // The emitted auth value itself is unused; each new auth emission only restarts the
        // profile subscription, and flatMapLatest cancels the previous inner flow.
        return getAuthStateUseCase.getAuthState().flatMapLatest {
            getSelectedProfileUseCase
                .getSelectedProfile()
                .flatMapLatest { selectedProfile ->
                    selectedProfile?.let {
                        // Only Success payloads get media-access info added, using a new
                        // MediaAccessMapper each time; Loading and Error events pass through
                        // unchanged.
                        repo.getRowsByContentTypes(contentFilter).map {
                            when (it) {
                                is LoadEvent.Loading, is LoadEvent.Error -> it
                                is LoadEvent.Success -> LoadEvent.Success(
                                    MediaAccessMapper(hasAccessToMediaTierUseCase)
                                        .addAccessToTeaserWidgets(it.data)
                                )
                            }
                        }
                    } ?: run {
                        // With no selected profile, the result is a single Success with an empty
                        // list, with no Loading event first.
                        flowOf(LoadEvent.Success(emptyList()))
                    }
                }
        }
    }
}

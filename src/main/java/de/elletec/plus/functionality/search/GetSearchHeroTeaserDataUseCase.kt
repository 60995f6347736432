/*
 * Watches the search hero teaser feature toggle and switches to the repository's teaser stream
 * while it is on, or to a single successful empty row while it is off. Each successful row is
 * rebuilt so every widget carries whether the user can stream music. flatMapLatest cancels the
 * previous inner flow whenever the toggle emits again.
 */
package de.elletec.plus.functionality.search

import javax.inject.Inject
import de.elletec.plus.functionality.music.entities.MusicPermissions
import de.elletec.plus.functionality.search.abstractions.SearchRepository
import de.elletec.plus.functionality.search.entities.SearchHeroTeaserRow
import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import de.elletec.plus.functionality.shared.mediapermissions.GetMusicPermissionsUseCase
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class GetSearchHeroTeaserDataUseCase @Inject constructor(
    private val featureTogglesRepository: FeatureTogglesRepository,
    private val searchRepository: SearchRepository,
    private val getMusicPermissionsUseCase: GetMusicPermissionsUseCase
) {
    /**
     * Returns a suspending mapper for Flow.map. The permission lookup runs for every event,
     * including Loading and Error, before the event type is checked.
     */
    private fun addMediaAccessToResults(): suspend (LoadEvent<SearchHeroTeaserRow>) -> LoadEvent<SearchHeroTeaserRow> {
        // If the permission flow completes without emitting, firstOrNull gives null and access
        // falls back to false.
        return { rowEvent ->
            val userHasMediaAccess = getMusicPermissionsUseCase()
                .map { it.canStream }
                .firstOrNull() ?: false

            // Only Success carries data to rewrite, so Error and Loading events pass through
            // unchanged.
            when (rowEvent) {
                is LoadEvent.Error,
                is LoadEvent.Loading -> rowEvent

                is LoadEvent.Success ->
                    LoadEvent.Success(
                        rowEvent.data.copy(
                            widgets = rowEvent.data.widgets.map {
                                it.copy(hasMediaAccess = userHasMediaAccess)
                            }
                        )
                    )
            }
        }
    }

    operator fun invoke() : Flow<LoadEvent<SearchHeroTeaserRow>> {
        // A disabled toggle yields an empty title and no widgets rather than an error or Loading.
        return featureTogglesRepository.observeToggle(FeatureToggleSpecification.SearchHeroTeaser).flatMapLatest {
            if(it.isEnabled)
                searchRepository.getSearchHeroTeaserData().map(addMediaAccessToResults())
            else
                flowOf(
                    LoadEvent.Success(
                        SearchHeroTeaserRow("", emptyList())
                    )
                )
        }
    }
}

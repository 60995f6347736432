package de.elletec.plus.functionality.core.deeplink

import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Reads each toggle once via first() and emits one snapshot, so later toggle changes never reach
 * collectors. Toggles are awaited one after another. A null first value keeps the
 * DeeplinkToggleSet default for that field.
 */
fun FeatureTogglesRepository.getDeeplinkToggleSet(): Flow<DeeplinkToggleSet> = flow {
    var toggles = DeeplinkToggleSet()

    observeToggle(FeatureToggleSpecification.TvTopicWorld)
        .first()
        ?.let { toggles = toggles.copy(tvTopicWorld = it) }

    observeToggle(FeatureToggleSpecification.Watch)
        .first()
        ?.let { toggles = toggles.copy(watchToggle = it) }

    observeToggle(FeatureToggleSpecification.WatchLiveTvFast)
        .first()
        ?.let { toggles = toggles.copy(watchLiveTvFastToggle = it) }

    observeToggle(FeatureToggleSpecification.Podcast)
        .first()
        ?.let { toggles = toggles.copy(podcastToggle = it) }

    observeToggle(FeatureToggleSpecification.Audiobooks)
        .first()
        ?.let { toggles = toggles.copy(audioToggle = it) }

    observeToggle(FeatureToggleSpecification.Magazine)
        .first()
        ?.let { toggles = toggles.copy(magazineToggle = it) }

    observeToggle(FeatureToggleSpecification.TvOverviewMovies)
        .first()
        ?.let { toggles = toggles.copy(tvOverviewMovies = it) }

    observeToggle(FeatureToggleSpecification.TvOverviewSeries)
        .first()
        ?.let { toggles = toggles.copy(tvOverviewSeries = it) }

    observeToggle(FeatureToggleSpecification.TvOverviewShows)
        .first()
        ?.let { toggles = toggles.copy(tvOverviewShows = it) }

    emit(toggles)
}

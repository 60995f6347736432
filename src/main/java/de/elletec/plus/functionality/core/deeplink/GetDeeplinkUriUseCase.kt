/*
 * Resolves a deeplink by first reading the current deeplink toggles, the login state and the music
 * geo permissions, then delegating to the repository's authenticated deeplink flow. The toggle set
 * comes from an extension that reads each toggle it needs once and emits a single snapshot. As a
 * result, later toggle changes do not re-route a link that is already resolved.
 */
package de.elletec.plus.functionality.core.deeplink

import javax.inject.Inject
import de.elletec.plus.entities.common.resultDataOrNull
import de.elletec.plus.functionality.core.auth.IsUserLoggedInUseCase
import de.elletec.plus.functionality.player.deezerauth.CheckMusicUserGeoPermissionsUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import kotlinx.coroutines.flow.flow

class GetDeeplinkUriUseCase @Inject constructor(
    private val deeplinkRepository: DeeplinkUriRepository,
    private val togglesRepository: FeatureTogglesRepository,
    private val isUserLoggedInUseCase: IsUserLoggedInUseCase,
    private val checkMusicUserGeoPermissionsUseCase: CheckMusicUserGeoPermissionsUseCase,
) {

    /**
     * flatMapLatest would cancel the inner flow when a new toggle set arrives, but the toggle flow
     * emits once. Only the first login value is used. A failed geo check gives a null geo flag,
     * which the repository treats as not allowed for music enablement but as not blocked when
     * building the music backstack.
     */
    fun observeDeeplinkUri(uri: String): Flow<LoadEvent<Deeplink>> =
        togglesRepository.getDeeplinkToggleSet().flatMapLatest { toggles ->
            val isLoggedIn = isUserLoggedInUseCase().first()
            val permissions = checkMusicUserGeoPermissionsUseCase.checkGeoPermissions().resultDataOrNull()

            deeplinkRepository.observeAuthenticatedDeeplink(uri, toggles, isLoggedIn, permissions?.isGeoBlocked)
        }
}

/**
 * Reads the toggles one after another, each from the first value of its observed flow, and a null
 * first value keeps the default. forYouToggle is not read, so it keeps its default. Emits exactly
 * one set, then completes.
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

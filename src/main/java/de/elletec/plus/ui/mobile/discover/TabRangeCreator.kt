/*
 * Turns feature toggles and auth state into a flow of the visible Discover tabs, each paired with
 * its position. A private flow decides whether the music start page applies, and invoke combines
 * it with four content toggles, so any change in a toggle or in auth state recomputes the whole
 * list. Music is always included; the other tabs appear only when their toggle is enabled.
 */
package de.elletec.plus.ui.mobile.discover
import javax.inject.Inject
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.ExperimentToggleSpecification
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Creates the list with the tabs of the [DiscoverFragment] that are visible for the user.
 * - Music is the first tab when music as start page is enabled, otherwise Watch is.
 */
class TabRangeCreator @Inject constructor(
    private val getFeatureToggleUseCase: GetFeatureToggleUseCase,
    private val getAuthStateUseCase: GetAuthStateUseCase,
) {

    private fun isMusicAsStartPageEnabled(): Flow<Boolean> {
        // Emits only after both the experiment toggle and the auth state have emitted at least
        // once, then again on every change of either.
        return combine(
            getFeatureToggleUseCase.getFeatureToggle(ExperimentToggleSpecification.MusicAsStartPage),
            getAuthStateUseCase.getAuthState(),
        ) { featureToggle, authInfo ->
            val isToggleEnabled = featureToggle.isEnabled
            val isMusicVariant = featureToggle.variant == MUSIC_START_PAGE_VARIANT
            // A missing permissions object or missing music permission counts as no access.
            val hasUserAccessToMusic = authInfo.permissions?.music?.accessMusicContent ?: false
            isToggleEnabled && isMusicVariant && hasUserAccessToMusic
        }
    }

    operator fun invoke(): Flow<List<IndexedDiscoverTab>> {
        return combine(
            getFeatureToggleUseCase.getFeatureToggle(FeatureToggleSpecification.Watch),
            getFeatureToggleUseCase.getFeatureToggle(FeatureToggleSpecification.Podcast),
            getFeatureToggleUseCase.getFeatureToggle(FeatureToggleSpecification.Audiobooks),
            getFeatureToggleUseCase.getFeatureToggle(FeatureToggleSpecification.Magazine),
            isMusicAsStartPageEnabled(),
        ) { watchFiltered, podcastFiltered, audiobooksFiltered, magazineFiltered, isMusicStartPageEnabled ->
            val discoverTabWithValues = if (isMusicStartPageEnabled) {
                // mapOf keeps insertion order, so this order becomes the tab order; only this
                // branch puts Music first.
                mapOf(
                    DiscoverTab.Music to true, // Music is always enabled
                    DiscoverTab.Watch to watchFiltered.isEnabled,
                    DiscoverTab.Podcast to podcastFiltered.isEnabled,
                    DiscoverTab.Audiobooks to audiobooksFiltered.isEnabled,
                    DiscoverTab.Magazine to magazineFiltered.isEnabled
                )
            } else {
                mapOf(
                    DiscoverTab.Watch to watchFiltered.isEnabled,
                    DiscoverTab.Music to true, // Music is always enabled
                    DiscoverTab.Podcast to podcastFiltered.isEnabled,
                    DiscoverTab.Audiobooks to audiobooksFiltered.isEnabled,
                    DiscoverTab.Magazine to magazineFiltered.isEnabled
                )
            }
            // Disabled tabs are dropped here without changing the relative order of the rest.
            val discoverTabs = discoverTabWithValues.filterValues { isEnabled -> isEnabled }
            // Indexes are assigned after filtering, so they stay contiguous: with Watch and
            // Audiobooks disabled and no music start page, the result is Music 0, Podcast 1,
            // Magazine 2.
            discoverTabs.keys.mapIndexed { index, discoverTab -> IndexedDiscoverTab(index to discoverTab) }
        }
    }

    private companion object {
        const val MUSIC_START_PAGE_VARIANT = "music_start_page"
    }
}

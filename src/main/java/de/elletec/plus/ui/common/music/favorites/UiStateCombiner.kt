/*
 * Packs connectivity, refresh state, teaser rows, enabled choice chips, feature flags and geo
 * permissions into a single FavoritesMusicLibraryUiStateEvent. Because the class implements a
 * six-argument suspend function type, an instance can be passed directly wherever a combining
 * function of that shape is expected.
 */
package de.elletec.plus.ui.common.music.favorites

import de.elletec.plus.functionality.music.entities.MusicGeoPermissions
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowMusic
import de.elletec.plus.ui.common.music.favorites.FavoritesMusicLibraryViewModel.ChoiceChip
import de.elletec.plus.ui.common.music.favorites.FavoritesMusicLibraryViewModel.FavoritesMusicLibraryUiStateEvent
import de.elletec.plus.ui.common.music.favorites.FavoritesMusicLibraryViewModel.FeatureEnabled

internal class UiStateCombiner : suspend (Boolean, Boolean, List<TeaserRowMusic?>, Set<ChoiceChip>, FeatureEnabled, MusicGeoPermissions) -> FavoritesMusicLibraryUiStateEvent {
    /**
     * MusicGeoPermissions contributes only its geoBlockingMessage. The rows, including any null
     * entries, and the chip set are handed to the event as received.
     */
    override suspend fun invoke(
        isConnected: Boolean,
        isRefreshing: Boolean,
        rows: List<TeaserRowMusic?>,
        enabledChoiceChips: Set<ChoiceChip>,
        featureEnabled: FeatureEnabled,
        musicGeoPermissions: MusicGeoPermissions
    ) = FavoritesMusicLibraryUiStateEvent(
        geoBlockingMessage = musicGeoPermissions.geoBlockingMessage,
        isConnected = isConnected,
        isRefreshing = isRefreshing,
        teaserRows = rows,
        choiceChips = enabledChoiceChips,
        featureEnabled = featureEnabled
    )
}

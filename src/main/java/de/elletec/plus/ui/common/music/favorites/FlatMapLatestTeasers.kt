/*
 * Picks a teaser-row flow from the geo permissions and forwards its values into the caller's
 * collector, returning only once that flow completes or the caller is cancelled.
 */
package de.elletec.plus.ui.common.music.favorites

import de.elletec.plus.functionality.music.entities.MusicGeoPermissions
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowMusic
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Emits no teasers in case of geo-restrictions, otherwise the teaser rows of the view model.
 */
@Suppress("MembersFormatRule")
suspend fun FlatMapLatestTeasers(
    collector: FlowCollector<List<TeaserRowMusic>>,
    permissions: MusicGeoPermissions,
    model: FavoritesMusicLibraryViewModel,
) {
    val teaserFlow: Flow<List<TeaserRowMusic>> = when {
        // A true result gives a single empty list, after which emitAll returns at once.
        permissions.getGeoBlockingMessage() -> flowOf(emptyList())
        else -> model.onlineTeaserRows
    }
    collector.emitAll(teaserFlow)
}

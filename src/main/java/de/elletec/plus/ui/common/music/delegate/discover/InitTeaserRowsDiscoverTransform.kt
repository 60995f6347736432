/*
 * Turns one array of latest combined values into the filtered teaser row list for the discover
 * page. The slots are fixed in this order: stations, recommendations, feedback albums, flow moods,
 * new release albums, new release playlists, permissions and a listing flag. The source flows must
 * therefore be combined in that order, and the delegate's mapTeaserRowsOf builds the rows before
 * they are filtered.
 */
package de.elletec.plus.ui.common.music.delegate.discover

import de.elletec.plus.functionality.music.entities.MusicPermissions
import de.elletec.plus.functionality.music.entities.Recommendations
import de.elletec.plus.functionality.shared.teaser.entities.MusicPage
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowMusic
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicAlbum
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicPlaylist
import kotlinx.coroutines.flow.FlowCollector

internal class InitTeaserRowsDiscoverTransform(
    private val delegate: MusicDiscoverPageDelegateImpl
) {
    /**
     * Collects the values from all the music teaser sources, maps them to teaser rows
     * and emits only the rows with widgets or the permitted artist preference center row.
     */
    suspend fun transform(
        collector: FlowCollector<List<TeaserRowMusic>>,
        values: Array<Any?>
    ) {
        // Only the first two slots are cast as nullable; slots 2 to 7 are cast to non-null types,
        // so a null there throws.
        val stationTeaserRows = values[0] as List<TeaserRow>?
        val recommendations = values[1] as Recommendations?
        val feedback = values[2] as List<TeaserWidgetMusicAlbum>
        val flowMoods = values[3] as List<TeaserWidgetMusicPlaylist>
        val newReleaseAlbums = values[4] as List<TeaserWidgetMusicAlbum>
        val newReleasePlaylists = values[5] as List<TeaserWidgetMusicPlaylist>
        val permissions = values[6] as MusicPermissions
        val isListingDisplayed = values[7] as Boolean

        val mappedRows: List<TeaserRowMusic> =
            delegate.mapTeaserRowsOf(
                permissions,
                stationTeaserRows,
                recommendations,
                feedback,
                flowMoods,
                newReleaseAlbums,
                newReleasePlaylists,
                isListingDisplayed
            )

        // An empty row is kept only when it is the artist preference center row and the user can
        // stream and view, so an empty feedback row, for example, is dropped.
        val filteredTeasers =
            mappedRows.filter {
                it.widgets.isNotEmpty() ||
                    (it.type == MusicPage.RowSubType.ARTIST_PREF_CENTER &&
                        permissions.canStreamAndView())
            }

        collector.emit(filteredTeasers)
    }
}

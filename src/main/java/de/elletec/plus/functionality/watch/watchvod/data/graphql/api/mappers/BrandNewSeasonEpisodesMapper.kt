/*
 * Builds a brand-new-season-episodes TeaserRow from the query result, or returns null when the
 * list is missing or is another teaser list type.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers

import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowType
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetBrandNewSeasonEpisodesQuery

internal fun GetBrandNewSeasonEpisodesQuery.Data.toTeaserRow(): TeaserRow? {
    return teaserListById?.onBrandNewSeasonEpisodesTeaserList?.run {
        // Teasers that are null or lack an episode teaser format are skipped, so the row may end
        // up with no widgets.
        TeaserRow(
            headline = title,
            widgets = teasers.mapNotNull { it?.onEpisode?.teaserFormatEpisode?.toTeaserWidgetFormatEpisode() },
            type = TeaserRowType.BRAND_NEW_SEASON_EPISODES,
            id = id,
        )
    }
}

package de.elletec.plus.functionality.watch.watchvod.entities.formatdetails

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers.toTeaserRow
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetBrandNewSeasonEpisodesQuery

/**
 * Maps the brand new season episodes data to a TeaserRow.
 */
suspend fun GetBrandNewSeasonEpisodesQuery.Data.getBrandNewSeasonEpisodeTeaserRows(
    errors: List<Error>
): TeaserRow? = toTeaserRow()

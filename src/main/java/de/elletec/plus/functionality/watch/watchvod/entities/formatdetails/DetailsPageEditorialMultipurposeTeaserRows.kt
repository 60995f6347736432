/*
 * Turns the editorial multipurpose teaser rows query result for a details page into a list of
 * TeaserRow by delegating to the toTeaserRowsFromData mapper.
 */
package de.elletec.plus.functionality.watch.watchvod.entities.formatdetails

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers.toTeaserRowsFromData
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetDetailsPageEditorialMultipurposeTeaserRowsQuery

/**
 * Maps the details page editorial multipurpose data to teaser rows.
 */
suspend fun GetDetailsPageEditorialMultipurposeTeaserRowsQuery.Data.getDetailsPageEditorialMultipurposeTeaserRows(
    errors: List<Error>
): List<TeaserRow> {
    // The rows come out in the order the mapper produces them, and this suspend function must be
    // called from a coroutine.
    return toTeaserRowsFromData()
}

/*
 * Turns the episodes-for-season query result into a list of FormatEpisode through the
 * toSeasonEpisodes mapper.
 */
package de.elletec.plus.functionality.watch.watchvod.entities.formatdetails

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers.toSeasonEpisodes
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetFormatEpisodesForSeasonIdQuery
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatEpisode

/**
 * Maps a GetFormatEpisodesForSeasonIdQuery.Data to list of FormatEpisode.
 */
suspend fun GetFormatEpisodesForSeasonIdQuery.Data.getFormatEpisodesBySeasonId(
    errors: List<Error>
): List<FormatEpisode> {
    // The list comes back in the order the mapper produces it, and this must be called from a
    // coroutine.
    return toSeasonEpisodes()
}

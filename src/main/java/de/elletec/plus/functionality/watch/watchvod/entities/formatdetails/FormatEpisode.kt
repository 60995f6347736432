package de.elletec.plus.functionality.watch.watchvod.entities.formatdetails

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers.toFormatEpisode
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetFormatEpisodeQuery
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatEpisode

/**
 * Maps GetFormatEpisodeQuery.Data to FormatEpisode.
 */
suspend fun GetFormatEpisodeQuery.Data.getFormatEpisode(
    errors: List<Error>, includeDownloadEntitlement: Boolean
): FormatEpisode {
    // The flag is passed on unchanged, so toFormatEpisode alone decides how it affects the
    // returned episode.
    return toFormatEpisode(includeDownloadEntitlement)
}

/*
 * Defines FormatEpisode, the model for one episode of a format, and turns a GetFormatEpisodeQuery
 * result into it. The caller's includeDownloadEntitlement flag is passed on to toFormatEpisode,
 * which controls how the download entitlement is filled.
 */
package de.elletec.plus.functionality.watch.watchvod.entities.formatdetails

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers.toFormatEpisode
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetFormatEpisodeQuery
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatEpisode
import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.videodetails.Period
import de.elletec.plus.entities.videodetails.PeriodNone
import de.elletec.plus.entities.videodetails.WatchFormatType
import de.elletec.plus.functionality.player.mediaplayer.entities.DownloadEntitlement
import kotlinx.datetime.Instant

/**
 * Maps GetFormatEpisodeQuery.Data to FormatEpisode.
 */
suspend fun GetFormatEpisodeQuery.Data.getFormatEpisode(
    errors: List<Error>, includeDownloadEntitlement: Boolean
): FormatEpisode {
    // The flag is forwarded unchanged. The mapper decides what it does, and as a suspend function
    // this needs a coroutine.
    return toFormatEpisode(includeDownloadEntitlement)
}

/**
 * downloadEntitlement cannot be null, so every instance has a value whatever the flag. period
 * defaults to PeriodNone, and nextEpisodeId is null when the mapper supplies no next episode.
 */
data class FormatEpisode(
    val id: String,
    val formatId: String,
    val nextEpisodeId: String?,
    val formatTitle: String,
    val ageRating: Int,
    val title: String,
    val number: Int,
    val description: String,
    val duration: Int,
    val period: Period = PeriodNone,
    val tier: MediaTier,
    val thumbnailAltText: String? = null,
    val thumbnailUrl: String? = null,
    val contentType: ContentType,
    val formatType: WatchFormatType,
    val recentBroadcastDate: Instant? = null,
    val downloadEntitlement: DownloadEntitlement,
    val artworkPortraitFormat: String? = null,
    val artworkLandscapeFormat: String? = null
)

/*
 * Defines FormatDetails, the model for one format: its text, images, age rating, genres,
 * categories, season and episode counts, tier and types. It also turns a GetFormatDetailsQuery
 * result into that model by delegating every field to toFormatDetails. Any change to the query
 * schema or to this constructor must also be made in that mapper.
 */
package de.elletec.plus.functionality.watch.watchvod.entities.formatdetails

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers.toFormatDetails
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetFormatDetailsQuery
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatDetails
import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.videodetails.Category
import de.elletec.plus.entities.videodetails.Genre
import de.elletec.plus.entities.videodetails.WatchFormatType
import de.elletec.plus.functionality.watch.watchvod.entities.Actor

/**
 * Maps GetFormatDetailsQuery.Data to FormatDetails.
 */
suspend fun GetFormatDetailsQuery.Data.getFormatDetails(
    errors: List<Error>
): FormatDetails {
    // This suspend function must run in a coroutine and returns the object that toFormatDetails
    // builds.
    return toFormatDetails()
}

/**
 * The mapper may leave out any field that has a default. seasonsCount is nullable but has no
 * default, so it must always be passed. hasAccessToMedia is true unless the mapper sets it, and
 * numberOfFreeEpisodes is a separate count from numberOfEpisodes.
 */
data class FormatDetails(
    val id: String,
    val actors: List<Actor>,
    val emptyFormatText: String,
    val ageRating: Int,
    val title: String,
    val genres: List<Genre>,
    val productionCountries: String? = null,
    val description: String,
    val releaseDate: String,
    val mediaTier: MediaTier,
    val metaLogoUrl: String? = null,
    val metaLogoAltText: String? = null,
    val heroImageUrl: String? = null,
    val plainLandscapeImageUrl: String? = null,
    val heroImageAltText: String? = null,
    val seasonsCount: Int?,
    val numberOfEpisodes: Int,
    val numberOfFreeEpisodes: Int,
    val categories: List<Category>,
    val seasonInformation: SeasonInformation,
    val contentType: ContentType,
    val formatType: WatchFormatType,
    val hasAccessToMedia: Boolean = true,
    val artworkPortraitFormat: String? = null,
    val artworkLandscapeFormat: String? = null,
    val urlPath: String
)

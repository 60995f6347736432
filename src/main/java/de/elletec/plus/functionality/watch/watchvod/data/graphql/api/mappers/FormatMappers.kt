/*
 * Turns GraphQL query results for a format and its episodes into the app's domain entities. The
 * details query becomes a FormatDetails, with toSeasonInformation choosing the season layout and
 * toCategory converting categories. Four episode queries each build FormatEpisode values with the
 * same field mapping, and all of them share toPeriod, toWatchFormatType and the
 * download-entitlement converters. Missing optional values fall back to defaults: descriptions
 * become empty strings, a missing duration becomes -1, and a missing digital right becomes
 * DownloadEntitlement(). Every function is a pure conversion with no shared state, so they can be
 * called in any order.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.videodetails.Category
import de.elletec.plus.entities.videodetails.Genre
import de.elletec.plus.entities.videodetails.Period
import de.elletec.plus.entities.videodetails.PeriodNone
import de.elletec.plus.entities.videodetails.SeasonPeriod
import de.elletec.plus.entities.videodetails.WatchFormatType
import de.elletec.plus.entities.videodetails.YearlyPeriod
import de.elletec.plus.functionality.player.mediaplayer.entities.DownloadEntitlement
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers.tierToMediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.FormatType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SeasonType
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetFormatDetailsQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetFormatEpisodeQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetFormatEpisodesForFilterQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetFormatEpisodesForSeasonIdQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetMostRelevantEpisodeQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.FormatEpisodeSeason
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.WatchDigitalRight
import de.elletec.plus.functionality.watch.watchvod.entities.Actor
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatDetails
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatEpisode
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.MonthlySeason
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.OrdinalSeason
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.SeasonInformation
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.SeasonInformationAnnual
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.SeasonInformationNone
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.SeasonInformationOrdinal
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.SeriesYear

/**
 * Maps the format payload field by field. Each actor's role name becomes "" when absent, and the
 * third Actor argument is always "". Production countries are joined, so ["DE", "AT"] becomes "DE,
 * AT". A productionYear of 2019 becomes "2019", and a missing year becomes "". The season layout
 * is chosen from seasonsType using the raw seasons list.
 */
internal fun GetFormatDetailsQuery.Data.toFormatDetails(): FormatDetails {
    return FormatDetails(
        id = format.id,
        actors = format.actorsV2.map { Actor(it.name, it.roleName ?: "", "") },
        ageRating = format.ageRating,
        emptyFormatText = format.emptyFormatText,
        title = format.title,
        genres = format.genres.map { Genre(it) },
        productionCountries = format.productionCountries.joinToString(", "),
        description = format.descriptionV2 ?: "",
        releaseDate = format.productionYear?.toString() ?: "",
        mediaTier = format.tier.tierToMediaTier(),
        metaLogoUrl = format.watchImages.artworkSquare?.absoluteUri,
        metaLogoAltText = format.watchImages.artworkSquare?.altText,
        heroImageUrl = format.watchImages.detailHero?.absoluteUri,
        heroImageAltText = format.watchImages.detailHero?.altText,
        plainLandscapeImageUrl = format.watchImages.plainLandscape?.absoluteUri,
        seasonsCount = format.numberOfSeasons,
        seasonInformation = format.seasonsType.toSeasonInformation(format.seasons),
        contentType = ContentType.WATCH_FORMAT,
        formatType = format.formatType.toWatchFormatType(),
        artworkPortraitFormat = format.watchImages.artworkPortrait?.absoluteUri,
        artworkLandscapeFormat = format.watchImages.artworkLandscape?.absoluteUri,
        categories = format.categoriesV2.map { it.toCategory() },
        numberOfEpisodes = format.numberOfEpisodes,
        numberOfFreeEpisodes = format.numberOfFreeEpisodes,
        urlPath = format.urlData.watchPath
    )
}

internal fun GetMostRelevantEpisodeQuery.Data.toMostRelevantEpisode(): FormatEpisode? {
    return mostRelevantEpisode?.let { episode ->
        FormatEpisode(
            id = episode.id,
            formatId = episode.formatId,
            nextEpisodeId = episode.nextEpisodeId,
            formatTitle = episode.format?.title ?: "",
            ageRating = episode.ageRating,
            title = episode.title,
            number = episode.number,
            description = episode.descriptionV2 ?: "",
            duration = episode.durationInSecondsV2 ?: -1,
            period = episode.episodeSeason.season.formatEpisodeSeason.toPeriod(episode.seasonId),
            tier = episode.tier.tierToMediaTier(),
            thumbnailUrl = episode.watchImages.default?.absoluteUri,
            thumbnailAltText = episode.watchImages.default?.altText,
            contentType = ContentType.WATCH_EPISODE,
            formatType = episode.format?.formatType?.toWatchFormatType() ?: WatchFormatType.UNKNOWN,
            downloadEntitlement = episode.digitalRight?.toDownloadEntitlement()
                ?: DownloadEntitlement(),
            recentBroadcastDate = episode.recentBroadcastDate
        )
    }
}

/**
 * Builds one FormatEpisode from a mandatory episode; the flag decides whether recentBroadcastDate
 * is copied or left null.
 */
internal fun GetFormatEpisodeQuery.Data.toFormatEpisode(
    isRecentBroadcastDateNeeded: Boolean
): FormatEpisode {
    // Here let only names the episode; it performs no null check.
    return episode.let { e ->
        FormatEpisode(
            id = e.id,
            formatId = e.formatId,
            nextEpisodeId = e.nextEpisodeId,
            formatTitle = e.format?.title ?: "",
            ageRating = e.ageRating,
            title = e.title,
            number = e.number,
            description = e.descriptionV2 ?: "",
            duration = e.durationInSecondsV2 ?: -1,
            period = e.episodeSeason.season.formatEpisodeSeason.toPeriod(e.seasonId),
            tier = e.tier.tierToMediaTier(),
            thumbnailUrl = e.watchImages.default?.absoluteUri,
            thumbnailAltText = e.watchImages.default?.altText,
            contentType = ContentType.WATCH_EPISODE,
            formatType = e.format?.formatType?.toWatchFormatType() ?: WatchFormatType.UNKNOWN,
            downloadEntitlement = e.digitalRight?.watchDigitalRight?.toWatchDownloadEntitlement()
                ?: DownloadEntitlement(),
            recentBroadcastDate = if (isRecentBroadcastDateNeeded) {
                e.recentBroadcastDate
            } else {
                // When the caller does not need the broadcast date, it is dropped even if the
                // server sent one.
                null
            }
        )
    }
}

/**
 * Produces one episode per entry in the format's episode list, in the same order. Unlike the
 * single-episode mappers, a missing thumbnail URL or alt text becomes "" instead of null.
 */
internal fun GetFormatEpisodesForFilterQuery.Data.toFilteredEpisodes(): List<FormatEpisode> {
    return format.episodes.map { episode ->
        FormatEpisode(
            id = episode.id,
            formatId = episode.formatId,
            nextEpisodeId = episode.nextEpisodeId,
            formatTitle = episode.format?.title ?: "",
            ageRating = episode.ageRating,
            title = episode.title,
            number = episode.number,
            description = episode.descriptionV2 ?: "",
            duration = episode.durationInSecondsV2 ?: -1,
            period = episode.episodeSeason.season.formatEpisodeSeason.toPeriod(episode.seasonId),
            tier = episode.tier.tierToMediaTier(),
            thumbnailUrl = episode.watchImages.default?.absoluteUri ?: "",
            thumbnailAltText = episode.watchImages.default?.altText ?: "",
            contentType = ContentType.WATCH_EPISODE,
            formatType = episode.format?.formatType?.toWatchFormatType() ?: WatchFormatType.UNKNOWN,
            downloadEntitlement = episode.digitalRight?.watchDigitalRight?.toWatchDownloadEntitlement()
                ?: DownloadEntitlement(),
            recentBroadcastDate = episode.recentBroadcastDate,
        )
    }
}

/**
 * filterNotNull drops null entries first, so the result can be shorter than the season's raw
 * episode list. Thumbnails default to "" as in toFilteredEpisodes.
 */
internal fun GetFormatEpisodesForSeasonIdQuery.Data.toSeasonEpisodes(): List<FormatEpisode> {
    return season.episodes.filterNotNull().map { episode ->
        FormatEpisode(
            id = episode.id,
            formatId = episode.formatId,
            nextEpisodeId = episode.nextEpisodeId,
            formatTitle = episode.format?.title ?: "",
            ageRating = episode.ageRating,
            title = episode.title,
            number = episode.number,
            description = episode.descriptionV2 ?: "",
            duration = episode.durationInSecondsV2 ?: -1,
            period = episode.episodeSeason.season.formatEpisodeSeason.toPeriod(episode.seasonId),
            tier = episode.tier.tierToMediaTier(),
            thumbnailUrl = episode.watchImages.default?.absoluteUri ?: "",
            thumbnailAltText = episode.watchImages.default?.altText ?: "",
            contentType = ContentType.WATCH_EPISODE,
            formatType = episode.format?.formatType?.toWatchFormatType() ?: WatchFormatType.UNKNOWN,
            downloadEntitlement = episode.digitalRight?.watchDigitalRight?.toWatchDownloadEntitlement()
                ?: DownloadEntitlement(),
            recentBroadcastDate = episode.recentBroadcastDate,
        )
    }
}

/**
 * Picks the period variant from whichever season fragment is present, using the episode's seasonId
 * as the period id.
 */
fun FormatEpisodeSeason.toPeriod(seasonId: String): Period {
    return when {
        // Ordinal is checked first, so if both fragments were set the ordinal one wins. For
        // example, ordinal 3 gives SeasonPeriod(seasonId, titleOverride, 3).
        this.onOrdinalEpisodeSeason != null -> {
            this.onOrdinalEpisodeSeason.let {
                SeasonPeriod(seasonId, it.titleOverride, it.ordinal)
            }
        }

        // For an annual season, year and month are carried over, so 2021 and 5 give
        // YearlyPeriod(seasonId, 2021, 5).
        this.onAnnualEpisodeSeason != null -> {
            this.onAnnualEpisodeSeason.let {
                YearlyPeriod(seasonId, it.year, it.month)
            }
        }

        else -> {
            // Reached when neither fragment is present.
            PeriodNone
        }
    }
}

/**
 * Copies the three download fields one to one.
 */
fun GetMostRelevantEpisodeQuery.DigitalRight.toDownloadEntitlement(): DownloadEntitlement {
    return DownloadEntitlement(
        downloadAvailabilityDays = downloadAvailabilityDays,
        downloadUsageHours = downloadUsageHours,
        downloadable = downloadable
    )
}

fun WatchDigitalRight.toWatchDownloadEntitlement(): DownloadEntitlement {
    return DownloadEntitlement(
        downloadAvailabilityDays = downloadAvailabilityDays,
        downloadUsageHours = downloadUsageHours,
        downloadable = downloadable
    )
}

/**
 * The format's declared season type decides which layout is built. Season entries whose fragment
 * does not match that type are discarded rather than causing an error.
 */
private fun SeasonType.toSeasonInformation(seasons: List<GetFormatDetailsQuery.Season>): SeasonInformation {
    return when (this) {
        SeasonType.ANNUAL -> {
            // mapNotNull keeps only the entries that carry annual data. groupBy keeps the
            // first-seen order of years and the input order of months, so (2020,1), (2021,5),
            // (2020,3) becomes 2020 → [1, 3] and 2021 → [5].
            val onAnnualSeasons = seasons.mapNotNull { it.onAnnualSeason }
            // Monthly seasons are grouped by their year
            SeasonInformationAnnual(onAnnualSeasons.groupBy { it.year }
                .map { (year, list) ->
                    SeriesYear(
                        year = year,
                        months = list.map { monthlySeason ->
                            MonthlySeason(
                                id = monthlySeason.id,
                                month = monthlySeason.month,
                                numberOfEpisodes = monthlySeason.numberOfEpisodes
                            )
                        }
                    )
                })
        }

        SeasonType.ORDINAL -> {
            // Entries without ordinal data are dropped, and the rest keep the server's order.
            val onOrdinalSeasons = seasons.mapNotNull { it.onOrdinalSeason }
            SeasonInformationOrdinal(ordinalSeasons = onOrdinalSeasons.map { season ->
                OrdinalSeason(
                    id = season.id,
                    titleOverride = season.titleOverride,
                    ordinal = season.ordinal,
                    numberOfEpisodes = season.numberOfEpisodes,
                )
            })
        }

        // For both unknown variants the seasons list is ignored entirely.
        SeasonType.UNKNOWN, SeasonType.UNKNOWN__ -> SeasonInformationNone
    }
}

private fun GetFormatDetailsQuery.CategoriesV2.toCategory(): Category {
    return Category(
        category = category,
        number = number
    )
}

/**
 * Only SERIES and SHOW have counterparts; every other schema value becomes
 * WatchFormatType.UNKNOWN.
 */
fun FormatType.toWatchFormatType(): WatchFormatType =
    when (this) {
        FormatType.SERIES -> WatchFormatType.SERIES
        FormatType.SHOW -> WatchFormatType.SHOW
        else -> WatchFormatType.UNKNOWN
    }

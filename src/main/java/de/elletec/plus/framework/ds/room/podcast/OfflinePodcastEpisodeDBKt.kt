/*
 * Converts podcast details and episodes between the domain classes and the Room rows, in both
 * directions. Details are saved without their episodes: toOfflineDetailsDB drops them, and
 * toPodcastDetails needs the episode lists passed in, for example episodes mapped from stored rows
 * with toPodcastEpisode. Some values change on the round trip: category order becomes orderWeight,
 * listening progress is rounded, and dates become a string or milliseconds.
 */
@file:JvmName("OfflinePodcastEpisodeDBKt")

package de.elletec.plus.framework.ds.room.podcast

import de.elletec.plus.functionality.podcast.entities.PodcastCategory
import de.elletec.plus.functionality.podcast.entities.PodcastDetails
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlin.math.roundToInt

/**
 * Only the title and id of each category are kept, and the list order is what later rebuilds
 * orderWeight.
 */
fun PodcastDetails.toOfflineDetailsDB() = OfflinePodcastDetailsDB(
    rrn = this.id,
    title = this.title,
    description = this.description,
    publisher = this.publisher,
    category = this.category,
    categories = this.categories.map { PodcastCategorySerializer(title = it.title, id = it.id) },
    pageInfoHasNextPage = this.pageInfoHasNextPage,
    pageInfoTotalCount = this.pageInfoTotalCount,
    numberOfEpisodes = this.numberOfEpisodes,
    releaseDate = this.releaseDate,
    coverImageUrl = this.coverImageUrl,
    coverImageAltText = this.coverImageAltText,
    mediaType = this.mediaType,
    contentType = this.contentType,
    mediaTier = this.mediaTier,
    defaultSortOrderNewToOld = this.defaultSortOrderNewToOld,
    canonicalUrl = this.canonicalUrl,
    hasFreeEpisodes = this.hasFreeEpisodes,
    getsNotified = this.getsNotified,
)

/**
 * The caller supplies personalizationId and parentRrn. downloadedDate keeps an existing download
 * time and falls back to now only when there is none, so saving an episode again does not reset
 * it. percentageListened rounds to the nearest whole number, e.g. 42.5 becomes 43 and 42.4 becomes
 * 42; roundToInt throws on NaN.
 */
fun PodcastEpisode.toOfflineEpisodeDB(
    personalizationId: String,
    parentRrn: String,
    downloadedDate: Long = (this.downloadedDate ?: Clock.System.now()).toEpochMilliseconds(),
    percentageListened: Int = this.percentageListened.roundToInt(),
) = OfflinePodcastEpisodeDB(
    personalizationId = personalizationId,
    rrn = this.id,
    parentRrn = parentRrn,
    title = this.title,
    description = this.description,
    releaseDate = this.releaseDate.toString(),
    durationInSeconds = this.durationInSeconds,
    remoteUrl = this.url,
    number = this.number,
    coverImageUrl = this.coverImageUrl,
    coverImageAltText = this.coverImageAltText,
    contentSource = this.contentSource,
    percentageListened = percentageListened,
    isCompleted = this.isCompleted,
    contentType = this.contentType,
    mediaTier = this.mediaTier,
    canonicalUrl = this.canonicalUrl,
    episodeType = this.episodeType,
    nextEpisodeId = this.nextEpisodeId,
    downloadedDate = downloadedDate,
)

/**
 * The row holds no episodes, so both lists come from the caller. Each category's orderWeight is
 * its position in the stored list, e.g. the third category gets 2.
 */
fun OfflinePodcastDetailsDB.toPodcastDetails(
    episodes: List<PodcastEpisode>,
    exclusiveEpisodes: List<PodcastEpisode>,
) = PodcastDetails(
    categories = this.categories.mapIndexed { index, it -> PodcastCategory(orderWeight = index, title = it.title, id = it.id) },
    category = this.category,
    description = this.description,
    episodes = episodes,
    exclusiveEpisodes = exclusiveEpisodes,
    pageInfoHasNextPage = this.pageInfoHasNextPage,
    pageInfoTotalCount = this.pageInfoTotalCount,
    id = this.rrn,
    numberOfEpisodes = this.numberOfEpisodes,
    publisher = this.publisher,
    releaseDate = this.releaseDate,
    coverImageUrl = this.coverImageUrl,
    coverImageAltText = this.coverImageAltText,
    title = this.title,
    getsNotified = this.getsNotified,
    mediaType = this.mediaType,
    contentType = this.contentType,
    mediaTier = this.mediaTier,
    defaultSortOrderNewToOld = this.defaultSortOrderNewToOld,
    canonicalUrl = this.canonicalUrl,
    hasFreeEpisodes = this.hasFreeEpisodes,
)

/**
 * releaseDate must be an ISO-8601 instant string, as toOfflineEpisodeDB writes it, or
 * Instant.parse throws. The download time returns at millisecond precision, and percentageListened
 * returns as a whole-number double such as 43.0. personalizationId is not carried over.
 */
fun OfflinePodcastEpisodeDB.toPodcastEpisode() = PodcastEpisode(
    description = this.description,
    durationInSeconds = this.durationInSeconds,
    id = this.rrn,
    parentId = this.parentRrn,
    number = this.number,
    releaseDate = Instant.parse(this.releaseDate),
    downloadedDate = Instant.fromEpochMilliseconds(this.downloadedDate),
    title = this.title,
    url = this.remoteUrl,
    coverImageUrl = this.coverImageUrl,
    coverImageAltText = this.coverImageAltText,
    contentSource = this.contentSource,
    percentageListened = this.percentageListened.toDouble(),
    isCompleted = this.isCompleted,
    contentType = this.contentType,
    mediaTier = this.mediaTier,
    canonicalUrl = this.canonicalUrl,
    episodeType = this.episodeType,
    nextEpisodeId = this.nextEpisodeId,
)

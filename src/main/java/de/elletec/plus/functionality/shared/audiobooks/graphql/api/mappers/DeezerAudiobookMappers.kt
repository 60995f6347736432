/*
 * Maps the Apollo result of the Deezer audiobook query into the app's AudiobookResponse and
 * DeezerAudiobook entities. toAudiobookResponse looks at the returned errors only when the
 * audiobook field is null, choosing Geoblocked or NotFound, then NotAvailable. Otherwise it
 * converts the audiobook. That conversion builds a keyed cover image map from the teaser picture
 * fragment, contributor name lists, progress, the favorite flag and 1-based chapters, and reuses
 * the first chapter as the sample.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.mappers

import com.apollographql.apollo3.api.Error
import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.functionality.audiobooks.entities.Audiobook
import de.elletec.plus.functionality.audiobooks.entities.AudiobookResponse
import de.elletec.plus.functionality.audiobooks.entities.DeezerAudiobook
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.GetDeezerAudiobookQuery
import kotlin.time.Duration.Companion.seconds

fun GetDeezerAudiobookQuery.Data.toAudiobookResponse(
    errors: List<Error>?,
): AudiobookResponse<DeezerAudiobook> {
    val deezerAudiobook = this.deezerAudiobook

    // Branch order matters: a null audiobook with both a geoblock and a not-found error yields
    // Geoblocked. A null audiobook with a null error list, or with no matching error, yields
    // NotAvailable.
    return when {
        hasGeoblockError(deezerAudiobook, errors) -> AudiobookResponse.Geoblocked
        hasNotFoundError(deezerAudiobook, errors) -> AudiobookResponse.NotFound
        deezerAudiobook == null -> AudiobookResponse.NotAvailable
        else -> AudiobookResponse.Success(deezerAudiobook.toDeezerAudiobook())
    }
}

/**
 * Both checks are false whenever the audiobook is present, so errors returned next to data never
 * override Success. The "== true" comparison turns a null error list into false.
 */
private fun hasGeoblockError(
    deezerAudiobook: GetDeezerAudiobookQuery.DeezerAudiobook?,
    errors: List<Error>?,
) = deezerAudiobook == null &&
        errors?.any { error -> isGeoblockedError(error) } == true

private fun hasNotFoundError(
    deezerAudiobook: GetDeezerAudiobookQuery.DeezerAudiobook?,
    errors: List<Error>?,
) = deezerAudiobook == null &&
        errors?.any { error -> isNotFoundError(error) } == true

/**
 * A missing extensions map, a missing REASON key or a non-String value all give false, because the
 * safe cast produces null and null never equals the expected string.
 */
fun isGeoblockedError(error: Error): Boolean =
    error.extensions?.get("REASON") as? String == "GEOLOCATION_NOT_ALLOWED"

fun GetDeezerAudiobookQuery.DeezerAudiobook.toDeezerAudiobook(): DeezerAudiobook {
    val deezerId = this.originId
    val coverImages = mapCoverImages()

    // The sample is the first chapter with index 1, the same index it gets in deezerChapters
    // below. It is null when the chapter list is empty.
    val sample =
        chapters
            .firstOrNull()
            ?.let { chapter ->
                DeezerAudiobook.DeezerChapter(
                    id = chapter.id,
                    index = 1,
                    duration = chapter.duration,
                    title = chapter.title,
                    deezerId = chapter.originId,
                    deezerMediaId = chapter.mediaId,
                )
            }

    // Chapter indices are 1-based, so the chapter at list position 2 gets index 3.
    return DeezerAudiobook(
        id = id,
        contentType = ContentType.AUDIOBOOK,
        origin = Audiobook.Origin.DEEZER,
        title = title,
        publisher = publisher,
        description = description,
        releaseDate = releaseDate,
        coverImages = coverImages,
        speakerNames = speakers.speakerNames(),
        authorNames = authors.authorNames(),
        duration = duration,
        sample = sample,
        progress = progress?.toProgress(),
        favorite = favorite.toFavorite(),
        deezerId = deezerId,
        deezerChapters =
            chapters.mapIndexed { index, chapter ->
                DeezerAudiobook.DeezerChapter(
                    id = chapter.id,
                    index = index + 1,
                    duration = chapter.duration,
                    title = chapter.title,
                    deezerId = chapter.originId,
                    deezerMediaId = chapter.mediaId,
                )
            },
    )
}

/**
 * A key is present only when its URL list holds a non-empty string, because listOfNotNull drops
 * the others. The map therefore has zero to four entries; for example, if only the teaser list has
 * a URL, the result is {"teaser"}. The four keys are distinct, so toMap loses nothing.
 */
private fun GetDeezerAudiobookQuery.DeezerAudiobook.mapCoverImages() = listOfNotNull(
    toImagePair(key = "detail", toImageUrl = teaserImage::toDetailImageUrl),
    toImagePair(key = "fullscreenPlayer", toImageUrl = teaserImage::toPlayerImageUrl),
    toImagePair(key = "teaser", toImageUrl = teaserImage::toTeaserImageUrl),
    toImagePair(key = "heroTeaser", toImageUrl = teaserImage::toHeroTeaserImageUrl),
).toMap()

/**
 * Takes the first non-empty string. An empty list, or one holding only empty strings, gives null,
 * which removes the "detail" key from the cover map. The three functions below work the same way.
 */
private fun GetDeezerAudiobookQuery.TeaserImage.toDetailImageUrl(): String? =
    deezerAudiobookPictureFragment.detail.firstOrNull { it.isNotEmpty() }

private fun GetDeezerAudiobookQuery.TeaserImage.toPlayerImageUrl(): String? =
    deezerAudiobookPictureFragment.fullscreenPlayer.firstOrNull { it.isNotEmpty() }

private fun GetDeezerAudiobookQuery.TeaserImage.toTeaserImageUrl(): String? =
    deezerAudiobookPictureFragment.teaser.firstOrNull { it.isNotEmpty() }

private fun GetDeezerAudiobookQuery.TeaserImage.toHeroTeaserImageUrl(): String? =
    deezerAudiobookPictureFragment.heroTeaser.firstOrNull { it.isNotEmpty() }

private fun List<GetDeezerAudiobookQuery.Speaker>.speakerNames() =
    map { it.deezerAudiobookContributorFragment.name }

private fun List<GetDeezerAudiobookQuery.Author>.authorNames() =
    map { it.deezerAudiobookContributorFragment.name }

/**
 * A null favorite maps to "not favorited" rather than to a null Favorite.
 */
private fun GetDeezerAudiobookQuery.Favorite?.toFavorite() =
    Audiobook.Favorite(
        value = this?.isFavorite ?: false,
    )

/**
 * playedDurationInChapter is read as a number of seconds, so 90 becomes a Duration of 1m 30s.
 */
private fun GetDeezerAudiobookQuery.Progress.toProgress() =
    Audiobook.Progress(
        chapterRrn = chapterRrn,
        playedDurationInChapter = playedDurationInChapter.seconds,
    )

/**
 * The same key is used both as the map key and inside the Image, so the two always match. The URL
 * lambda is invoked exactly once.
 */
private fun toImagePair(key: String, toImageUrl: () -> String?) =
    toImageUrl()?.let { url ->
        key to Audiobook.Image(key, url)
    }

/*
 * Turns Apollo GraphQL results for PRH audiobooks into PrhAudiobook entities. The single-book
 * queries pass their optional base, playback and download fragments to buildAudiobookResponse,
 * which chooses NotFound, Success or NotAvailable. When a base fragment is present, mapAudiobook
 * builds the entity and pairs playback chapters with download chapters by position. The
 * purchased-list mapper builds the same entity from fragments that are all non-null, and it sets
 * the origin to PRH. Cover images keep only the keys that have a non-empty URL.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.mappers

import com.apollographql.apollo3.api.Error
import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.functionality.audiobooks.entities.Audiobook
import de.elletec.plus.functionality.audiobooks.entities.AudiobookResponse
import de.elletec.plus.functionality.audiobooks.entities.PrhAudiobook
import de.elletec.plus.functionality.audiobooks.entities.RedeemedAudiobooks
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.GetPrhAudiobookForDownloadQuery
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.GetPrhAudiobookQuery
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.PurchasedAudiobooksQuery
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.BasePrhAudiobookFragment
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DownloadPrhAudiobookFragment
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PlaybackPrhAudiobookFragment
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PrhAudiobookChapterFragment
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.WidevineLicenseFragment
import de.elletec.plus.functionality.shared.core.graphql.schema.type.OriginType
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Duration.Companion.seconds

/**
 * Passes all three fragments, so chapter clippings, the download license and the DASH download URL
 * can be filled. A missing prhAudiobook makes every fragment null, which leads to NotFound or
 * NotAvailable.
 */
internal fun GetPrhAudiobookForDownloadQuery.Data.toDownloadAudiobookResponse(errors: List<Error>): AudiobookResponse<PrhAudiobook> {
    val audiobook = prhAudiobook
    return buildAudiobookResponse(
        audiobook?.basePrhAudiobookFragment,
        audiobook?.playbackPrhAudiobookFragment,
        audiobook?.downloadPrhAudiobookFragment,
        errors
    )
}

/**
 * No download fragment is passed, so chapters get no clipping, and the download license and
 * download URL stay null.
 */
internal fun GetPrhAudiobookQuery.Data.toAudiobookResponse(errors: List<Error>): AudiobookResponse<PrhAudiobook> {
    val audiobook = prhAudiobook
    return buildAudiobookResponse(
        audiobook?.basePrhAudiobookFragment,
        audiobook?.playbackPrhAudiobookFragment,
        null,
        errors
    )
}

private fun buildAudiobookResponse(
    baseAudiobookFragment: BasePrhAudiobookFragment?,
    playbackAudiobookFragment: PlaybackPrhAudiobookFragment?,
    downloadAudiobookFragment: DownloadPrhAudiobookFragment?,
    errors: List<Error>
): AudiobookResponse<PrhAudiobook> = when {
    // The order of branches matters. NotFound is chosen only when the base fragment is absent and
    // some error passes isNotFoundError. A present base fragment gives Success even when errors
    // exist. Any other absence, including one with an empty error list, gives NotAvailable.
    baseAudiobookFragment == null && errors.find { isNotFoundError(it) } != null -> AudiobookResponse.NotFound
    baseAudiobookFragment != null -> AudiobookResponse.Success(mapAudiobook(baseAudiobookFragment, playbackAudiobookFragment, downloadAudiobookFragment))
    else -> AudiobookResponse.NotAvailable
}

private fun mapAudiobook(baseAudiobook: BasePrhAudiobookFragment, playbackAudiobook: PlaybackPrhAudiobookFragment?, downloadAudiobook: DownloadPrhAudiobookFragment?): PrhAudiobook {
    with(baseAudiobook) {
        // releaseDate is converted in the device's current system time zone, so one instant can
        // give different calendar dates in different zones. publisher is always null here.
        return PrhAudiobook(
            id = id,
            contentType = ContentType.AUDIOBOOK,
            origin = origin.toOrigin(),
            title = title,
            publisher = null,
            description = description,
            releaseDate = releaseDate.toLocalDateTime(TimeZone.currentSystemDefault()).date,
            coverImages = mapCoverImages(baseAudiobook),
            speakerNames = speakerNames,
            authorNames = authorNames,
            duration = duration,
            sample = sample?.prhAudiobookChapterFragment?.let {
                // The sample is mapped without a download chapter, so it never has a clipping.
                mapChapter(it, null)
            },
            progress = progress?.toProgress(),
            favorite = favorite.toFavorite(),
            prhChapters = mapChapters(playbackAudiobook, downloadAudiobook),
            widevineLicense = playbackAudiobook?.widevineLicense?.widevineLicenseFragment?.toLicense(),
            widevineDownloadLicense = downloadAudiobook?.widevineDownloadLicense?.widevineLicenseFragment?.toLicense(),
            dashDownloadUrl = downloadAudiobook?.dashDownloadUrl,
            bookshelf = bookshelf?.toBookshelf()
        )
    }
}

/**
 * A key appears only if its list holds a non-empty URL. For example, detail = ["", "a"] with an
 * empty teaser list gives only detail -> Image(id = "detail", url = "a").
 */
private fun mapCoverImages(baseAudiobook: BasePrhAudiobookFragment): Map<String, Audiobook.Image> {
    val images = baseAudiobook.teaserImage
    return listOfNotNull(
        toImagePair("detail") { images.toDetailImageUrl() },
        toImagePair("fullscreenPlayer") { images.toPlayerImageUrl() },
        toImagePair("teaser") { images.toTeaserImageUrl() },
        toImagePair("heroTeaser") { images.toHeroTeaserImageUrl() }
    ).toMap()
}

/**
 * A null URL drops the whole pair. The key is also used as the image id.
 */
private fun toImagePair(key: String, imageUrlExtractor: () -> String?): Pair<String, Audiobook.Image>? {
    return imageUrlExtractor()?.let { url ->
        key to Audiobook.Image(id = key, url = url)
    }
}

/**
 * Returns the first non-empty URL in list order, or null when the list is empty or every entry is
 * empty.
 */
private fun BasePrhAudiobookFragment.TeaserImage.toDetailImageUrl(): String? =
    detail.firstNotNullOfOrNull { it.takeIf { url -> url.isNotEmpty() } }

private fun BasePrhAudiobookFragment.TeaserImage.toPlayerImageUrl(): String? =
    fullscreenPlayer.firstNotNullOfOrNull { it.takeIf { url -> url.isNotEmpty() } }

private fun BasePrhAudiobookFragment.TeaserImage.toTeaserImageUrl(): String? =
    teaser.firstNotNullOfOrNull { it.takeIf { url -> url.isNotEmpty() } }

private fun BasePrhAudiobookFragment.TeaserImage.toHeroTeaserImageUrl(): String? =
    heroTeaser.firstNotNullOfOrNull { it.takeIf { url -> url.isNotEmpty() } }

/**
 * Download chapters are paired with playback chapters by list position, not by id. For example, 3
 * playback and 2 download chapters leave the third chapter without a clipping. With no playback
 * fragment the result is empty, even if download chapters exist.
 */
private fun mapChapters(
    playbackAudiobook: PlaybackPrhAudiobookFragment?,
    downloadAudiobook: DownloadPrhAudiobookFragment?
): List<PrhAudiobook.PrhChapter> =
    playbackAudiobook?.chapters?.mapIndexed { index, item ->
        mapChapter(item.prhAudiobookChapterFragment, downloadAudiobook?.chapters?.getOrNull(index))
    } ?: listOf()

/**
 * The title uses the raw index, so index 0 becomes "Kapitel 0".
 */
private fun mapChapter(chapter: PrhAudiobookChapterFragment, downloadChapter: DownloadPrhAudiobookFragment.Chapter?): PrhAudiobook.PrhChapter =
    with(chapter) {
        PrhAudiobook.PrhChapter(
            id = id,
            // TODO Check if this is correct for PRH (-1 because 0-index etc., maybe move this to "display" function if necessary)
            index = index,
            title = "Kapitel $index",
            duration = duration,
            clipping = downloadChapter?.clipping?.let {
                // A clipping is built only when a download chapter with a non-null clipping was
                // supplied; otherwise it stays null.
                PrhAudiobook.PrhChapter.Clipping(
                    start = it.start,
                    end = it.end
                )
            },
            dashUrl = dashUrl
        )
    }

/**
 * Any OriginType other than DAV or PRH throws IllegalStateException through error, which aborts
 * the mapping of the whole response.
 */
internal fun OriginType.toOrigin(): Audiobook.Origin = when (this) {
    OriginType.DAV -> Audiobook.Origin.DAV
    OriginType.PRH -> Audiobook.Origin.PRH
    else -> error("OriginType is unknown!")
}

/**
 * A missing favorite maps to false.
 */
internal fun BasePrhAudiobookFragment.Favorite?.toFavorite() =
    Audiobook.Favorite(this?.isFavorite == true)

/**
 * playedDurationInChapter is read as seconds and converted to a Duration, so 90 becomes 1m 30s.
 */
internal fun BasePrhAudiobookFragment.Progress.toProgress() =
    Audiobook.Progress(chapterRrn, playedDurationInChapter.seconds)

internal fun WidevineLicenseFragment.toLicense() =
    PrhAudiobook.PrhAudiobookLicense(this.url)

internal fun BasePrhAudiobookFragment.Bookshelf.toBookshelf() =
    PrhAudiobook.PrhBookshelf(purchased)

/**
 * Null entries are dropped before mapping, so the result can be shorter than the list the server
 * sent.
 */
internal fun PurchasedAudiobooksQuery.Data.toRedeemedAudiobooks() =
    RedeemedAudiobooks(purchasedAudiobooks.filterNotNull().toPurchasedAudiobooks())

/**
 * Apart from origin, each field is derived as in mapAudiobook. The two builders are separate, so a
 * new field has to be added to both.
 */
internal fun List<PurchasedAudiobooksQuery.PurchasedAudiobook>.toPurchasedAudiobooks(): List<PrhAudiobook> =
    map { purchasedAudiobooks ->
        val baseAudiobook = purchasedAudiobooks.basePrhAudiobookFragment
        val downloadAudiobook = purchasedAudiobooks.downloadPrhAudiobookFragment
        val playbackAudiobook = purchasedAudiobooks.playbackPrhAudiobookFragment
        PrhAudiobook(
            id = baseAudiobook.id,
            contentType = ContentType.AUDIOBOOK,
            origin = Audiobook.Origin.PRH,
            title = baseAudiobook.title,
            description = baseAudiobook.description,
            releaseDate = baseAudiobook.releaseDate.toLocalDateTime(TimeZone.currentSystemDefault()).date,
            coverImages = mapCoverImages(baseAudiobook),
            speakerNames = baseAudiobook.speakerNames,
            authorNames = baseAudiobook.authorNames,
            duration = baseAudiobook.duration,
            favorite = baseAudiobook.favorite.toFavorite(),
            prhChapters = mapChapters(playbackAudiobook, downloadAudiobook),
            bookshelf = baseAudiobook.bookshelf?.toBookshelf(),
            sample = baseAudiobook.sample?.prhAudiobookChapterFragment?.let {
                mapChapter(it, null)
            },
            progress = baseAudiobook.progress?.toProgress(),
            widevineLicense = playbackAudiobook.widevineLicense?.widevineLicenseFragment?.toLicense(),
            widevineDownloadLicense = downloadAudiobook.widevineDownloadLicense?.widevineLicenseFragment?.toLicense(),
            dashDownloadUrl = downloadAudiobook.dashDownloadUrl,
            publisher = null
        )
    }

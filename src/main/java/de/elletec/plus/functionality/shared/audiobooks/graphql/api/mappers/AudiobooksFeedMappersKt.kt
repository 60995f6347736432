/*
 * Turns Apollo GraphQL results for the audiobook discover feed and the continue-listening query
 * into domain feed models. toAudiobookResponse first sorts a feed into missing, empty or filled,
 * and only a filled feed is passed to toAudiobooksFeed. That function builds a header from
 * highlights, keeps the first continue-listening row, and maps editorial, recommendation and
 * banner lists into ordered rows. Each teaser is resolved by trying the PRH fragment first, then
 * the Deezer fragment, and a teaser matching neither is dropped.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.mappers

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.audiobooks.entities.Audiobook
import de.elletec.plus.functionality.audiobooks.entities.AudiobookResponse
import de.elletec.plus.functionality.audiobooks.entities.AudiobooksFeed
import de.elletec.plus.functionality.core.banner.data.graphql.api.mapper.toHighlightBanner
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.GetAudiobooksContinueListeningTeasersQuery
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.GetAudiobooksDiscoverFeedQuery
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DeezerAudiobookTeaser
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PrhAudiobookTeaser

/**
 * A missing feed, content or teaser list counts as empty, and so does an empty list of lists.
 * Otherwise every list must pass both checks, so a list holding only a recommendation or banner
 * entry also counts as empty.
 */
private fun isContentEmpty(feed: GetAudiobooksDiscoverFeedQuery.AudiobooksFeed?) =
    feed?.content?.teaserLists?.all { list ->
        isEditorialListEmpty(list) && isContinueListEmpty(list)
    } ?: true

/**
 * A list that is not a continue list passes as empty, and so does one holding only nulls: [null,
 * null] gives true.
 */
private fun isContinueListEmpty(teaserList: GetAudiobooksDiscoverFeedQuery.TeaserList?) =
    teaserList?.onContinueAudiobooksTeaserList?.continueTeasers?.all { teaser ->
        teaser == null
    } ?: true

/**
 * Same rule as the continue check, applied to editorial teasers.
 */
private fun isEditorialListEmpty(teaserList: GetAudiobooksDiscoverFeedQuery.TeaserList?) =
    teaserList?.onEditorialAudiobooksTeaserList?.teaser?.all { teaser ->
        teaser == null
    } ?: true

/**
 * The feed is empty only when both its highlights and its content are empty.
 */
private fun isFeedEmpty(feed: GetAudiobooksDiscoverFeedQuery.AudiobooksFeed?) =
    isHighlightsEmpty(feed = feed) && isContentEmpty(feed = feed)

/**
 * Missing highlights, or highlights whose teasers are all null, count as empty.
 */
private fun isHighlightsEmpty(feed: GetAudiobooksDiscoverFeedQuery.AudiobooksFeed?) =
    feed?.highlights?.teaser?.all { teaser ->
        teaser == null
    } ?: true

/**
 * True when at least one error satisfies isGeoblockedError. A null error list gives false.
 */
private fun hasNotFoundError(errors: List<Error>?): Boolean {
    return errors?.any { isGeoblockedError(error = it) } ?: false
}

/**
 * Errors are consulted only when the feed is present but empty. A filled feed that also carries
 * errors still yields Success.
 */
fun GetAudiobooksDiscoverFeedQuery.AudiobooksFeed?.toAudiobookResponse(errors: List<Error>?): AudiobookResponse<AudiobooksFeed> {
    return if (this == null) {
        AudiobookResponse.NotAvailable
    } else if (isFeedEmpty(feed = this)) {
        if (hasNotFoundError(errors = errors)) {
            AudiobookResponse.Geoblocked
        } else {
            AudiobookResponse.NotAvailable
        }
    } else {
        AudiobookResponse.Success(data = this.toAudiobooksFeed())
    }
}

/**
 * Null data gives null, while data without teaser lists gives an empty list. Rows whose teasers
 * all failed to map are filtered out.
 */
fun GetAudiobooksContinueListeningTeasersQuery.Data?.toContinueListeningRows(): List<AudiobooksFeed.AudiobookContinueListeningTeaserRow>? =
    when (this) {
        null -> null
        else -> audiobooksFeed?.content?.teaserLists?.mapNotNull { teaserList ->
            teaserList?.onContinueAudiobooksTeaserList?.toContinueListeningTeaserRow()
        }?.filter { row ->
            row.teasers.isNotEmpty()
        }
    }

/**
 * Only a null or empty list returns null. A list of only nulls passes, yields an empty row, and
 * the caller's filter drops it.
 */
private fun GetAudiobooksContinueListeningTeasersQuery.OnContinueAudiobooksTeaserList.toContinueListeningTeaserRow(): AudiobooksFeed.AudiobookContinueListeningTeaserRow? =
    if (continueTeasers.isNullOrEmpty()) {
        null
    } else {
        AudiobooksFeed.AudiobookContinueListeningTeaserRow(
            rowId = id,
            headline = title,
            teasers = continueTeasers.mapNotNull { teaser ->
                teaser?.onPrhAudiobook?.prhAudiobookTeaser?.toPrhTeaserWidget(
                    audiobookTarget = AudiobooksFeed.AudiobookTarget.TRY_PLAY,
                    showPlayIcon = true
                ) ?: teaser?.onDeezerAudiobook?.deezerAudiobookTeaser?.toDeezerTeaserWidget(
                    audiobookTarget = AudiobooksFeed.AudiobookTarget.TRY_PLAY,
                    showPlayIcon = true
                )
            }
        )
    }

// A list that holds only null teasers counts as empty here
private fun GetAudiobooksDiscoverFeedQuery.OnContinueAudiobooksTeaserList.toDiscoverContinueListeningRow(): AudiobooksFeed.AudiobookContinueListeningTeaserRow? =
    if (continueTeasers == null || continueTeasers.filterNotNull().isEmpty()) {
        null
    } else {
        // Teasers matching neither fragment are dropped, so this row can still end up with no
        // teasers.
        AudiobooksFeed.AudiobookContinueListeningTeaserRow(
            rowId = id,
            headline = title,
            teasers = continueTeasers.mapNotNull { teaser ->
                teaser?.onPrhAudiobook?.prhAudiobookTeaser?.toPrhTeaserWidget(
                    audiobookTarget = AudiobooksFeed.AudiobookTarget.TRY_PLAY,
                    showPlayIcon = true
                ) ?: teaser?.onDeezerAudiobook?.deezerAudiobookTeaser?.toDeezerTeaserWidget(
                    audiobookTarget = AudiobooksFeed.AudiobookTarget.TRY_PLAY,
                    showPlayIcon = true
                )
            }
        )
    }

/**
 * Always returns a row, even with no teasers. toAudiobooksFeed drops an empty one.
 */
private fun GetAudiobooksDiscoverFeedQuery.Highlights.toHighlightsRow(): AudiobooksFeed.AudiobookHighlightsTeaserRow =
    AudiobooksFeed.AudiobookHighlightsTeaserRow(
        rowId = id,
        teasers = teaser.mapNotNull { teaser ->
            teaser?.onPrhAudiobook?.prhAudiobookTeaser?.toPrhTeaserWidget()
                ?: teaser?.onDeezerAudiobook?.deezerAudiobookTeaser?.toDeezerTeaserWidget()
        }
    )

/**
 * takeUnless turns a row with no mappable teasers into null, so the list adds no row to the feed.
 */
private fun GetAudiobooksDiscoverFeedQuery.OnEditorialAudiobooksTeaserList.toEditorialRow(): AudiobooksFeed.AudiobookRow.AudiobookTeaserRow? =
    AudiobooksFeed.AudiobookRow.AudiobookTeaserRow(
        rowId = id,
        headline = title,
        teasers = teaser.mapNotNull { teaser ->
            teaser?.onPrhAudiobook?.prhAudiobookTeaser?.toPrhTeaserWidget()
                ?: teaser?.onDeezerAudiobook?.deezerAudiobookTeaser?.toDeezerTeaserWidget()
        })
        .takeUnless { audiobookRow ->
            audiobookRow.teasers.isEmpty()
        }

/**
 * Same as the editorial mapping, but it reads recoTeasers.
 */
private fun GetAudiobooksDiscoverFeedQuery.OnRecoAudiobooksTeaserList.toRecoRow(): AudiobooksFeed.AudiobookRow.AudiobookTeaserRow? =
    AudiobooksFeed.AudiobookRow.AudiobookTeaserRow(
        rowId = id,
        headline = title,
        teasers = recoTeasers.mapNotNull { teaser ->
            teaser?.onPrhAudiobook?.prhAudiobookTeaser?.toPrhTeaserWidget()
                ?: teaser?.onDeezerAudiobook?.deezerAudiobookTeaser?.toDeezerTeaserWidget()
        })
        .takeUnless { audiobookRow ->
            audiobookRow.teasers.isEmpty()
        }

/**
 * When toHighlightBanner returns null, no banner row is produced.
 */
private fun GetAudiobooksDiscoverFeedQuery.OnHighlightBannerV2.toHighlightBannerRow(): AudiobooksFeed.AudiobookRow.HighlightBannerRow? =
    highlightBannerV2.toHighlightBanner()?.let { AudiobooksFeed.AudiobookRow.HighlightBannerRow(data = it) }

/**
 * Deezer teasers are always marked purchased, and author names are joined with the default ", "
 * separator. Each image is the first non-empty URL in its list, or null if there is none.
 */
private fun DeezerAudiobookTeaser.toDeezerTeaserWidget(
    audiobookTarget: AudiobooksFeed.AudiobookTarget = AudiobooksFeed.AudiobookTarget.DETAIL_PAGE,
    showPlayIcon: Boolean = false
): AudiobooksFeed.AudiobookTeaserWidget = AudiobooksFeed.AudiobookTeaserWidget(
    audiobookId = id,
    audiobookOrigin = Audiobook.Origin.DEEZER,
    title = title,
    author = authors.joinToString { author -> author.name },
    imageUrl = teaserImage.teaser.firstOrNull { url -> url.isNotEmpty() },
    fallbackImageUrl = teaserImage.heroTeaser.firstOrNull { url -> url.isNotEmpty() },
    isPurchased = true,
    audiobookTarget = audiobookTarget,
    showPlayIcon = showPlayIcon
)

/**
 * Purchase state comes from the bookshelf and is false when the bookshelf is missing.
 */
private fun PrhAudiobookTeaser.toPrhTeaserWidget(
    audiobookTarget: AudiobooksFeed.AudiobookTarget = AudiobooksFeed.AudiobookTarget.DETAIL_PAGE,
    showPlayIcon: Boolean = false
): AudiobooksFeed.AudiobookTeaserWidget = AudiobooksFeed.AudiobookTeaserWidget(
    audiobookId = id,
    audiobookOrigin = Audiobook.Origin.PRH,
    title = title,
    author = authorNames.joinToString(),
    imageUrl = teaserImage.teaser.firstOrNull { url -> url.isNotEmpty() },
    fallbackImageUrl = teaserImage.heroTeaser.firstOrNull { url -> url.isNotEmpty() },
    isPurchased = bookshelf?.purchased ?: false,
    audiobookTarget = audiobookTarget,
    showPlayIcon = showPlayIcon
)

/**
 * The query's hasNextPage flag becomes nextPage.
 */
private fun GetAudiobooksDiscoverFeedQuery.PageInfo.toPageInfo(): AudiobooksFeed.PageInfo =
    AudiobooksFeed.PageInfo(
        totalCount = totalCount,
        nextPage = hasNextPage
    )

fun GetAudiobooksDiscoverFeedQuery.AudiobooksFeed.toAudiobooksFeed(): AudiobooksFeed {
    // The header is null when there are no highlights or none of their teasers map.
    val audiobooksFeedHeader = highlights?.toHighlightsRow()?.takeUnless { row ->
        row.teasers.isEmpty()
    }

    // Every continue list is mapped, but only the first non-null row is kept.
    val audiobooksFeedContinueListeningRow = content.teaserLists.mapNotNull { teaserList ->
        teaserList?.onContinueAudiobooksTeaserList?.toDiscoverContinueListeningRow()
    }.firstOrNull()

    // Each list yields at most one row, and feed order is preserved. Continue lists produce
    // nothing here, since they are handled above.
    val audiobooksFeedRows = content.teaserLists.mapNotNull { teaserList ->
        teaserList?.onEditorialAudiobooksTeaserList?.toEditorialRow()
            ?: teaserList?.onRecoAudiobooksTeaserList?.toRecoRow()
            ?: teaserList?.onHighlightBannerV2?.toHighlightBannerRow()
    }

    return AudiobooksFeed(
        headerImage = audiobooksFeedHeader,
        inProgressAudiobookTeaserRow = audiobooksFeedContinueListeningRow,
        rows = audiobooksFeedRows,
        pageInfo = content.pageInfo.toPageInfo()
    )
}

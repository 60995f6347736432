/*
 * Holds one page of the audiobook discover feed as immutable data: an optional highlights header,
 * an optional continue-listening row, the ordered content rows and the paging info. Every row
 * carries teaser widgets that name an audiobook by id and origin and say where a tap on it leads.
 */
package de.elletec.plus.functionality.audiobooks.entities

import de.elletec.plus.functionality.banner.entities.HighlightBanner

/**
 * One page of the audiobook discover feed: the highlights header, the continue-listening row,
 * the content rows and the paging state.
 */
data class AudiobooksFeed(
    val headerImage: AudiobookHighlightsTeaserRow?,
    val inProgressAudiobookTeaserRow: AudiobookContinueListeningTeaserRow?,
    val rows: List<AudiobookRow>,
    val pageInfo: PageInfo,
) {
    data class AudiobookHighlightsTeaserRow(
        val rowId: String,
        val teasers: List<AudiobookTeaserWidget>,
    )

    data class AudiobookContinueListeningTeaserRow(
        val rowId: String,
        val headline: String,
        val teasers: List<AudiobookTeaserWidget>,
    )

    /**
     * Content rows come in two kinds, teaser rows and highlight banners, so a when over
     * AudiobookRow needs both branches.
     */
    sealed interface AudiobookRow {
        data class AudiobookTeaserRow(
            val rowId: String,
            val headline: String,
            val teasers: List<AudiobookTeaserWidget>,
        ) : AudiobookRow

        data class HighlightBannerRow(val data: HighlightBanner) : AudiobookRow
    }

    /**
     * Both image URLs may be null, so a teaser can arrive with no cover at all.
     */
    data class AudiobookTeaserWidget(
        val audiobookId: String,
        val audiobookOrigin: Audiobook.Origin,
        val title: String,
        val author: String,
        val imageUrl: String?,
        val fallbackImageUrl: String?,
        val isPurchased: Boolean,
        val audiobookTarget: AudiobookTarget,
        val showPlayIcon: Boolean,
    )

    /** Where a tap on a teaser leads. */
    enum class AudiobookTarget {
        DETAIL_PAGE,
        TRY_PLAY,
    }

    data class PageInfo(
        val totalCount: Int,
        val nextPage: Boolean,
    )
}

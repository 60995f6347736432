/*
 * Turns one AudiobooksFeed page into an ordered list of UI rows. A hero row built from headerImage
 * comes first if present, then a continue-listening row if present, then the feed's own rows in
 * their given order. All teaser widgets go through one helper, which asks
 * TeaserWidgetLockStateMapper for a lock state from the profile permissions, the audiobook's
 * origin and its purchase flag. Highlight banners whose navigation link yields no navigation
 * target are left out. As a singleton it keeps no state beyond its injected mappers.
 */
package de.elletec.plus.ui.mobile.audiobooks.discover
import javax.inject.Inject
import de.elletec.plus.functionality.audiobooks.entities.AudiobooksFeed
import de.elletec.plus.functionality.core.navigation.entities.toNavigationTarget
import de.elletec.plus.functionality.shared.mediapermissions.AudiobooksProfilePermissions
import de.elletec.plus.ui.common.banner.highlight.HighlightBannerContentMapper
import de.elletec.plus.ui.common.banner.highlight.HighlightBannerNavigationLinkMapper
import de.elletec.plus.ui.mobile.audiobooks.discover.content.AudiobookContentRow
import de.elletec.plus.ui.mobile.audiobooks.discover.content.herocarousel.AudiobookHeroTeaserRow
import de.elletec.plus.ui.mobile.audiobooks.discover.content.highlightbanner.AudiobookHighlightBannerRow
import de.elletec.plus.ui.mobile.audiobooks.discover.content.teaserrow.AudiobookContinueListeningTeaserRow
import de.elletec.plus.ui.mobile.audiobooks.discover.content.teaserrow.AudiobookTeaserRow
import de.elletec.plus.ui.mobile.audiobooks.teaser.AudiobookTarget
import de.elletec.plus.ui.mobile.audiobooks.teaser.AudiobookTeaserWidget
import de.elletec.plus.ui.mobile.audiobooks.teaser.TeaserWidgetLockStateMapper

import javax.inject.Singleton

@Singleton
internal class AudiobookContentRowMapper @Inject constructor(
    private val lockStateMapper: TeaserWidgetLockStateMapper,
    private val highlightBannerContentMapper: HighlightBannerContentMapper,
    private val highlightBannerNavigationLinkMapper: HighlightBannerNavigationLinkMapper
) {
    /**
     * Suspending because mapping a highlight banner row calls a suspending mapper.
     */
    suspend operator fun invoke(
        audiobooksFeed: AudiobooksFeed,
        profilePermissions: AudiobooksProfilePermissions
    ): List<AudiobookContentRow> = buildList {
        // The order in which rows are added here becomes their trackingPosition once
        // AccumulatePaginatedRowsUseCase indexes them.
        audiobooksFeed.headerImage?.let { highlightTeaserRow ->
            add(mapHighlightsTeaserRow(highlightTeaserRow, profilePermissions))
        }
        audiobooksFeed.inProgressAudiobookTeaserRow?.let { continueListeningTeaserRow ->
            add(mapContinueListeningTeaserRow(continueListeningTeaserRow, profilePermissions))
        }
        addAll(
            audiobooksFeed.rows.mapNotNull { row ->
                when (row) {
                    is AudiobooksFeed.AudiobookRow.AudiobookTeaserRow -> {
                        mapTeaserRow(row, profilePermissions)
                    }

                    is AudiobooksFeed.AudiobookRow.HighlightBannerRow ->
                        mapHighlightBannerRow(row)
                }
            }
        )
    }

    /**
     * trackingPosition is set to 0 here; AccumulatePaginatedRowsUseCase replaces it with the row's
     * index in the accumulated list.
     */
    private fun mapHighlightsTeaserRow(
        highlightTeaserRow: AudiobooksFeed.AudiobookHighlightsTeaserRow,
        profilePermissions: AudiobooksProfilePermissions
    ): AudiobookHeroTeaserRow = AudiobookHeroTeaserRow(
        id = highlightTeaserRow.rowId,
        trackingPosition = 0,
        widgets = highlightTeaserRow.teasers.map { mapTeaserWidget(it, profilePermissions) }
    )

    /**
     * The author becomes the subtitle, fallbackImageUrl feeds the hero image and imageUrl the
     * regular teaser image; favoriteDate is always null for feed widgets.
     */
    private fun mapTeaserWidget(
        source: AudiobooksFeed.AudiobookTeaserWidget,
        profilePermissions: AudiobooksProfilePermissions
    ): AudiobookTeaserWidget = AudiobookTeaserWidget(
        id = source.audiobookId,
        title = source.title,
        subTitle = source.author,
        heroTeaserImageUrl = source.fallbackImageUrl,
        teaserImageUrl = source.imageUrl,
        target = mapTarget(source.audiobookTarget),
        showPlayIcon = source.showPlayIcon,
        lockState = lockStateMapper.map(
            profilePermissions,
            source.audiobookOrigin,
            source.isPurchased
        ),
        favoriteDate = null
    )

    /**
     * A when expression over the enum with no else branch, so adding a feed target value stops
     * compilation until it is mapped here.
     */
    private fun mapTarget(target: AudiobooksFeed.AudiobookTarget) = when (target) {
        AudiobooksFeed.AudiobookTarget.TRY_PLAY -> AudiobookTarget.TRY_PLAY
        AudiobooksFeed.AudiobookTarget.DETAIL_PAGE -> AudiobookTarget.DETAIL_PAGE
    }

    /**
     * Uses the row's headline as the title, which the hero row does not have.
     */
    private fun mapContinueListeningTeaserRow(
        source: AudiobooksFeed.AudiobookContinueListeningTeaserRow,
        profilePermissions: AudiobooksProfilePermissions
    ): AudiobookContinueListeningTeaserRow =
        AudiobookContinueListeningTeaserRow(
            id = source.rowId,
            title = source.headline,
            widgets = source.teasers.map { mapTeaserWidget(it, profilePermissions) }
        )

    /**
     * Returns null when the banner's navigation link gives no navigation target; invoke then drops
     * the row. The content mapper runs only once a target exists.
     */
    private suspend fun mapHighlightBannerRow(
        source: AudiobooksFeed.AudiobookRow.HighlightBannerRow
    ): AudiobookHighlightBannerRow? =
        highlightBannerNavigationLinkMapper.map(source.data)
            .toNavigationTarget()?.let { navigationTarget ->
                AudiobookHighlightBannerRow(
                    highlightBannerContent = highlightBannerContentMapper.map(source.data),
                    highlightBannerElement = source.data.element,
                    navigationTarget = navigationTarget,
                    trackingPosition = 0
                )
            }

    /**
     * Declared as AudiobookContentRow, although it always builds an AudiobookTeaserRow.
     */
    private fun mapTeaserRow(
        source: AudiobooksFeed.AudiobookRow.AudiobookTeaserRow,
        profilePermissions: AudiobooksProfilePermissions
    ): AudiobookContentRow =
        AudiobookTeaserRow(
            id = source.rowId,
            title = source.headline,
            widgets = source.teasers.map {
                // Every widget in the row is mapped with the same profile permissions.
                mapTeaserWidget(it, profilePermissions)
            }
        )
}

/*
 * Stores ready-made composable lambdas that render the discover content screen with hand-built
 * sample rows and inert callbacks. contentPreviewWithBreakpointLambda resolves a breakpoint from
 * the current context and provides it through localBreakpoint. Only inside that provider does it
 * invoke contentPreviewLambda, so the sample screen composes under the resolved breakpoint.
 * contentPreviewLambda and highlightBannerPreviewLambda each build their own row list and convert
 * it to an immutable list. Each then passes that list to DiscoverContentScreen along with a
 * freshly remembered list state. The lambdas share no state, every navigation, login, playback and
 * banner callback is an empty block, and tracking is neutralised by a builder that returns null
 * and a listener whose handlers do nothing.
 */
package de.elletec.plus.ui.mobile.audiobooks.discover.compose

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext

import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.functionality.banner.entities.HighlightBannerElement
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.ui.common.banner.highlight.HighlightBannerContent
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder
import de.elletec.plus.ui.mobile.audiobooks.common.compose.TrackingListener
import de.elletec.plus.ui.mobile.audiobooks.discover.content.AudiobookContentRow
import de.elletec.plus.ui.mobile.audiobooks.discover.content.herocarousel.AudiobookHeroTeaserRow
import de.elletec.plus.ui.mobile.audiobooks.discover.content.highlightbanner.AudiobookHighlightBannerRow
import de.elletec.plus.ui.mobile.audiobooks.discover.content.teaserrow.AudiobookContinueListeningTeaserRow
import de.elletec.plus.ui.mobile.audiobooks.discover.content.teaserrow.AudiobookTeaserRow
import de.elletec.plus.ui.mobile.audiobooks.teaser.AudiobookTarget
import de.elletec.plus.ui.mobile.audiobooks.teaser.AudiobookTeaserWidget
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint

import kotlinx.collections.immutable.toImmutableList

/**
 * Derives the breakpoint from the Android Context in scope, so the result follows the device or
 * preview configuration the lambda runs under. The call is not wrapped in remember, so it runs
 * again on every recomposition of this lambda.
 */
val contentPreviewWithBreakpointLambda: @Composable () -> Unit = {
    val breakpoint = resolveBreakpoint(LocalContext.current)

    CompositionLocalProvider(localBreakpoint provides breakpoint) {
        // Invoked inside the provider block so any composable below it that reads localBreakpoint
        // gets the resolved value. Calling it outside the block would leave them with the default
        // or outer value of localBreakpoint instead.
        contentPreviewLambda()
    }
}

/**
 * Builds three rows in display order: a hero row with one widget at trackingPosition 0, a
 * continue-listening row with three widgets at 1, and a plain teaser row with three widgets at 2.
 * Every widget has null image URLs and a null favoriteDate, targets the detail page and shows the
 * play icon. lockState varies between widgets, so locked and unlocked states appear together. Used
 * on its own, without the breakpoint wrapper, this lambda composes under whatever localBreakpoint
 * value is already in scope.
 */
val contentPreviewLambda: @Composable () -> Unit = {
    val rows =
        listOf<AudiobookContentRow>(
            AudiobookHeroTeaserRow(
                rowId = "id0",
                widgets =
                    listOf(
                        AudiobookTeaserWidget(
                            widgetId = "id",
                            title = "Sherlok & Watson",
                            subTitle = "Viviane Koppelmann",
                            heroTeaserImageUrl = null,
                            teaserImageUrl = null,
                            target = AudiobookTarget.DETAIL_PAGE,
                            showPlayIcon = true,
                            lockState = AudiobookTeaserWidget.LockState.PrhLocked,
                            favoriteDate = null,
                        ),
                    ),
                trackingPosition = 0,
            ),
            AudiobookContinueListeningTeaserRow(
                rowId = "id1",
                title = "Weiterhören",
                widgets =
                    listOf(
                        AudiobookTeaserWidget(
                            widgetId = "id",
                            title = "Die Drei Studenten",
                            subTitle = "Arthur Conan Doyle",
                            heroTeaserImageUrl = null,
                            teaserImageUrl = null,
                            target = AudiobookTarget.DETAIL_PAGE,
                            showPlayIcon = true,
                            lockState = AudiobookTeaserWidget.LockState.PrhLocked,
                            favoriteDate = null,
                        ),
                        AudiobookTeaserWidget(
                            widgetId = "id",
                            title = "Folge 10: Bibis neue Freundin",
                            subTitle = "Bibi Blocksberg",
                            heroTeaserImageUrl = null,
                            teaserImageUrl = null,
                            target = AudiobookTarget.DETAIL_PAGE,
                            showPlayIcon = true,
                            lockState = AudiobookTeaserWidget.LockState.DeezerUnlocked,
                            favoriteDate = null,
                        ),
                        AudiobookTeaserWidget(
                            widgetId = "id",
                            title = "title",
                            subTitle = "subtitle",
                            heroTeaserImageUrl = null,
                            teaserImageUrl = null,
                            target = AudiobookTarget.DETAIL_PAGE,
                            showPlayIcon = true,
                            lockState = AudiobookTeaserWidget.LockState.PrhLocked,
                            favoriteDate = null,
                        ),
                    ),
                trackingPosition = 1,
            ),
            AudiobookTeaserRow(
                rowId = "id2",
                title = "Diese Woche angesagte Hörbücher",
                widgets =
                    listOf(
                        AudiobookTeaserWidget(
                            widgetId = "id",
                            title = "title",
                            subTitle = "subtitle",
                            heroTeaserImageUrl = null,
                            teaserImageUrl = null,
                            target = AudiobookTarget.DETAIL_PAGE,
                            showPlayIcon = true,
                            lockState = AudiobookTeaserWidget.LockState.PrhLocked,
                            favoriteDate = null,
                        ),
                        AudiobookTeaserWidget(
                            widgetId = "id",
                            title = "title",
                            subTitle = "subtitle",
                            heroTeaserImageUrl = null,
                            teaserImageUrl = null,
                            target = AudiobookTarget.DETAIL_PAGE,
                            showPlayIcon = true,
                            lockState = AudiobookTeaserWidget.LockState.DeezerLocked,
                            favoriteDate = null,
                        ),
                        AudiobookTeaserWidget(
                            widgetId = "id",
                            title = "title",
                            subTitle = "subtitle",
                            heroTeaserImageUrl = null,
                            teaserImageUrl = null,
                            target = AudiobookTarget.DETAIL_PAGE,
                            showPlayIcon = true,
                            lockState = AudiobookTeaserWidget.LockState.PrhLocked,
                            favoriteDate = null,
                        ),
                    ),
                trackingPosition = 2,
            ),
        )

    DiscoverContentScreen(
        contentRows = rows.toImmutableList(),
        listState = rememberLazyListState(),
        onTeaserClick = {},
        onLoginButtonClick = {},
        onLogoutButtonClick = {},
        onVideoPlayClick = {},
        onBannerClick = {},
        trackingBuilder =
            object : TrackableTeaserBuilder<AudiobookTeaserWidget> {
                // Previews build no tracking teasers
                override fun build(
                    data: AudiobookTeaserWidget,
                    teaserSet: TrackableTeaserSet,
                    position: Int,
                ) = null
            },
        trackingListener =
            TrackingListener(
                object : OnTrackableTeaserEventListener {
                    // Click events that reach the listener are dropped, so tapping a teaser in
                    // this sample neither tracks anything nor navigates, since onTeaserClick is
                    // empty as well.
                    override fun onTeaserClicked(teaser: TrackableTeaser) = Unit

                    // View events are discarded too, so both tracking paths end here without side
                    // effects.
                    override fun onTeaserViewed(teaser: TrackableTeaser) = Unit
                },
            ),
    )
}

/**
 * Pairs a hero row identical to the one in contentPreviewLambda, at trackingPosition 0, with one
 * highlight banner row, giving a two-row screen where the banner follows the hero. The banner row
 * is built positionally from its content, a free-tier movie element with an empty list, a
 * movie-details navigation target and the number 1. The element and the target both use the id
 * string "movieId". HighlightBannerContent takes five positional arguments, including false,
 * before the named buttonText and labels. All other arguments match contentPreviewLambda's, and no
 * breakpoint is provided here, so localBreakpoint keeps its value from the surrounding scope.
 */
val highlightBannerPreviewLambda: @Composable () -> Unit = {
    val rows =
        listOf<AudiobookContentRow>(
            AudiobookHeroTeaserRow(
                rowId = "id0",
                widgets =
                    listOf(
                        AudiobookTeaserWidget(
                            widgetId = "id",
                            title = "Sherlok & Watson",
                            subTitle = "Viviane Koppelmann",
                            heroTeaserImageUrl = null,
                            teaserImageUrl = null,
                            target = AudiobookTarget.DETAIL_PAGE,
                            showPlayIcon = true,
                            lockState = AudiobookTeaserWidget.LockState.PrhLocked,
                            favoriteDate = null,
                        ),
                    ),
                trackingPosition = 0,
            ),
            AudiobookHighlightBannerRow(
                HighlightBannerContent(
                    "id",
                    "Halloween",
                    "#4E005A",
                    "image",
                    false,
                    buttonText = "Button",
                    labels = listOf("label1", "label2"),
                ),
                HighlightBannerElement.Movie("movieId", MediaTier.FREE, emptyList()),
                NavigationTarget.Mobile.MovieDetails("movieId"),
                1,
            ),
        )

    DiscoverContentScreen(
        contentRows = rows.toImmutableList(),
        listState = rememberLazyListState(),
        onTeaserClick = {},
        onLoginButtonClick = {},
        onLogoutButtonClick = {},
        onVideoPlayClick = {},
        onBannerClick = {},
        trackingBuilder =
            object : TrackableTeaserBuilder<AudiobookTeaserWidget> {
                // Previews build no tracking teasers
                override fun build(
                    data: AudiobookTeaserWidget,
                    teaserSet: TrackableTeaserSet,
                    position: Int,
                ) = null
            },
        trackingListener =
            TrackingListener(
                object : OnTrackableTeaserEventListener {
                    // Banner and teaser clicks in this sample both end in no-ops: this handler
                    // ignores the teaser and onBannerClick above is empty.
                    override fun onTeaserClicked(teaser: TrackableTeaser) = Unit

                    // Ignoring views keeps the banner sample free of tracking side effects,
                    // matching the content sample.
                    override fun onTeaserViewed(teaser: TrackableTeaser) = Unit
                },
            ),
    )
}

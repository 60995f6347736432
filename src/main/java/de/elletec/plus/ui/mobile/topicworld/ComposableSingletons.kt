/*
 * Preview composables render the topic world screens in their not found, loading, error and
 * content states with fixed sample data and no-op callbacks. This lets each state be inspected in
 * the IDE without a view model or real data. One composable, the not found screen's button label,
 * is internal rather than private, so other code in the module can place it inside its own row
 * content.
 */
package de.elletec.plus.ui.mobile.topicworld

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.videodetails.WatchFormatType
import de.elletec.plus.functionality.banner.entities.HighlightBannerElement
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.shared.teaser.entities.WatchImage
import de.elletec.plus.functionality.shared.teaser.entities.WatchTeaserImages
import de.elletec.plus.ui.common.banner.highlight.HighlightBannerContent
import de.elletec.plus.ui.mobile.common.compose.teaser.MPTeaserRow
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenErrorState
import de.elletec.plus.ui.mobile.common.teaser.WatchTeaserData

/**
 * Preview composable showing the not found screen.
 */
@Preview
@Composable
private fun renderRetryPreview() {
    // An empty lambda satisfies the required retry callback, so clicking retry does nothing in the
    // preview.
    showNotFoundScreen(onRetryClicked = {})
}

/**
 * Preview composable showing the loading screen.
 */
@Preview
@Composable
private fun renderModifierPreview() {
    // An unmodified Modifier is passed, so the preview adds no size, padding or other decoration
    // of its own.
    TopicWorldLoadingScreen(Modifier)
}

/**
 * Preview composable showing an error screen with an error code.
 */
@Preview
@Composable
private fun renderErrorPreview() {
    // The error state carries a sample error code string. Dismiss and retry are no-ops, so only
    // the rendered layout is exercised.
    showErrorScreen(
        FullScreenErrorState.Default("G-45400"),
        onDismissClicked = { },
        onRetryClicked = { }
    )
}

/**
 * Preview composable showing the main content area with sample teaser data.
 */
@Preview
@Composable
private fun renderContentPreview() {
    // The sample content holds two items: a teaser row with a single non-premium show teaser, and
    // a highlight banner whose target opens movie details, so both item renderers appear in one
    // preview. The banner's position is 1, and refresh is false, so the screen is shown in its
    // settled state rather than mid-refresh. All five click, track and refresh callbacks are
    // no-ops, so interacting with the preview changes nothing.
    TopicWorldContentScreen(
        TopicWorldUiState.Content(
            refresh = false,
            topicContent = TopicContent(
                id = "id",
                name = "Halloween",
                slogan = "Gruselspaß garantiert!",
                image = "",
                backgroundColor = "",
                footerImage = null,
                items = listOf(
                    TopicContent.Item.TeaserRow(
                        MPTeaserRow(
                            title = "Stars in unseren TV-Magazinen",
                            teasers = listOf(
                                WatchTeaserData(
                                    videoId = "id1",
                                    title = "Exclusiv - das Starmagazin",
                                    metadata = WatchTeaserData.WatchMetadata.MPFormatMetadata(null),
                                    logo = "",
                                    images = WatchTeaserImages(
                                        main = WatchImage("", ""),
                                        background = WatchImage("", "")
                                    ),
                                    premium = false,
                                    formatType = WatchFormatType.SHOW
                                )
                            )
                        )
                    ),
                    TopicContent.Item.HighlightBanner(
                        content = HighlightBannerContent(
                            id = "id",
                            header = "Halloween",
                            backgroundColor = "#4E005A",
                            image = "image",
                            premium = false,
                            title = "Button",
                            subtitles = listOf("label1", "label2")
                        ),
                        element = HighlightBannerElement.Movie(
                            id = "movieId",
                            tier = MediaTier.FREE,
                            genres = emptyList()
                        ),
                        target = NavigationTarget.Mobile.MovieDetails(id = "movieId"),
                        position = 1
                    )
                )
            )
        ),
        onTeaserClick = { },
        onTeaserTrack = { },
        onBannerClick = { },
        onBannerTrack = { },
        onRefreshClicked = { }
    )
}

/**
 * Label of the primary button on the not found screen.
 */
@Composable
internal fun RowScope.renderPrimaryButton() {
    // Declared as a RowScope extension, so it can only be called inside a row, such as a Material
    // button's content slot. The label comes from a string resource, so it follows the device
    // locale. It is styled with the app theme's subtitle1 typography, coloured white and centred
    // within the space the row gives it.
    Text(
        text = stringResource(R.string.not_found_screen_button_text),
        style = RtlTheme.typography.subtitle1,
        color = RtlTheme.customColors.white,
        textAlign = TextAlign.Center
    )
}

/*
 * Renders one podcast carousel entry and picks its layout from the current width breakpoint.
 * PodcastCarouselRowItemComposable reads the screen width and the breakpoint, then hands the item
 * to TopBottomHero for XXS and XS or to SideBySideHero for every wider breakpoint. Each layout
 * shows the item's title, subtitle and description next to a ScalableTeaserImageWithLockAndPlay
 * image, which receives the item's imageUrl and hasAccessToMedia. The two preview functions render
 * the entry in light and dark mode on several devices.
 */
package de.elletec.plus.ui.mobile.podcasts.adapter.item

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.LocalBreakpointComposition
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.ScalableTeaserImageWithLockAndPlay
import de.elletec.plus.ui.mobile.common.compose.theme.LocalTypography
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.podcasts.R

/**
 * Both the outer Surface and the inner Box paint the theme background. The Box fills the available
 * height and centres whichever layout the breakpoint selects.
 */
@Composable
fun PodcastCarouselRowItemComposable(
    podcastCarouselViewItem: PodcastCarouselViewItem,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier
            .background(color = RtlTheme.colors.background)
    ) {
        // screenWidthDp is the width of the whole screen, not the width the parent gives this
        // composable. The narrow layout therefore assumes the item spans the screen: on a 360dp
        // screen the image gets 360dp minus sizes48.
        val availableWidth = LocalConfiguration.current.screenWidthDp.dp
        val breakPoint = LocalBreakpointComposition.current.breakpoint
        Box(
            modifier = Modifier
                .background(color = RtlTheme.colors.background)
                .fillMaxHeight(),
            contentAlignment = Alignment.Center
        ) {
            // Narrow screens stack image and text, wider ones place them side by side.
            when (breakPoint) {
                DesignTokenBreakpoint.XXS,
                DesignTokenBreakpoint.XS -> {
                    // Here size only sets the image width. The image's height comes from the image
                    // widget, not from this call.
                    TopBottomHero(
                        size = availableWidth - dimensionResource(id = R.dimen.sizes48),
                        item = podcastCarouselViewItem
                    )
                }
                // In the side-by-side layouts, size is both the side of the square image and the
                // height of the text panel, so the two halves line up.
                DesignTokenBreakpoint.SM -> {
                    SideBySideHero(
                        size = 228.dp,
                        item = podcastCarouselViewItem
                    )
                }
                // MD uses 323dp. That is larger than the 299dp used for LG and above, so the image
                // does not grow steadily with the breakpoint.
                DesignTokenBreakpoint.MD -> {
                    SideBySideHero(
                        size = 323.dp,
                        item = podcastCarouselViewItem
                    )
                }
                DesignTokenBreakpoint.LG,
                DesignTokenBreakpoint.XL,
                DesignTokenBreakpoint.XXL -> {
                    SideBySideHero(
                        size = 299.dp,
                        item = podcastCarouselViewItem
                    )
                }
            }
        }
    }
}

/**
 * Lays out a text panel and a fixed square image in one Row. The panel takes all width the image
 * leaves over.
 */
@Composable
private fun SideBySideHero(
    size: Dp,
    item: PodcastCarouselViewItem
) {
    Row(
        modifier = Modifier
            .background(color = RtlTheme.colors.surface),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The order of modifiers matters here. The first 1dp padding comes before the background,
        // so the Row's surface colour shows as a thin frame on the start, top and bottom of the
        // panel. There is no frame on the end, where the panel meets the image. The second padding
        // then insets the text inside the panel.
        Column(
            modifier = Modifier
                .weight(1f)
                .height(size)
                .padding(
                    start = 1.dp,
                    top = 1.dp,
                    end = 0.dp,
                    bottom = 1.dp
                )
                .background(color = RtlTheme.colors.background)
                .padding(
                    start = 15.dp,
                    end = 16.dp,
                    top = 15.dp,
                    bottom = 15.dp,
                ),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title may wrap to two lines. No overflow is set, so Text's default clipping
            // applies to longer titles.
            androidx.compose.material.Text(
                text = item.title,
                color = RtlTheme.colors.onSurface,
                style = LocalTypography.current.headline,
                maxLines = 2
            )
            // Subtitle and description are grouped so that SpaceBetween treats them as one bottom
            // block. Each is cut to a single line with an ellipsis.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                androidx.compose.material.Text(
                    text = item.subtitle,
                    color = RtlTheme.colors.onSurface,
                    style = LocalTypography.current.subtitle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                androidx.compose.material.Text(
                    text = item.description,
                    color = RtlTheme.colors.onSurface,
                    style = LocalTypography.current.body,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        // Width and height are both fixed to size, and Crop fills that square even when the source
        // image has a different ratio.
        ScalableTeaserImageWithLockAndPlay(
            item.imageUrl,
            item.hasAccessToMedia,
            modifier = Modifier
                .width(size)
                .height(size),
            aspectRatioResId = R.string.dimension_ratio_square,
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Stacks the image above a centred text block. sizes12 sets the gap between the image and the
 * text.
 */
@Composable
private fun TopBottomHero(
    size: Dp,
    item: PodcastCarouselViewItem
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(space = dimensionResource(id = R.dimen.sizes12)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only the width is constrained here. Fit keeps the whole image visible rather than
        // cropping it as the side-by-side layout does.
        ScalableTeaserImageWithLockAndPlay(
            item.imageUrl,
            item.hasAccessToMedia,
            modifier = Modifier.width(size),
            aspectRatioResId = R.string.dimension_ratio_square,
            contentScale = ContentScale.Fit
        )
        // The inner column adds no spacing of its own, so the title's bottom padding alone
        // separates it from the subtitle.
        Column(
            modifier = Modifier
                .wrapContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            androidx.compose.material.Text(
                text = item.title,
                color = RtlTheme.colors.onSurface,
                style = LocalTypography.current.headline,
                maxLines = 2,
                modifier = Modifier
                    .padding(
                        bottom = dimensionResource(id = R.dimen.sizes8)
                    )
            )

            // This layout uses bodySmall and overline, which differ from the subtitle and body
            // styles of the side-by-side layout.
            androidx.compose.material.Text(
                text = item.subtitle,
                color = RtlTheme.colors.onSurface,
                style = LocalTypography.current.bodySmall,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            androidx.compose.material.Text(
                text = item.description,
                color = RtlTheme.colors.onSurface,
                style = LocalTypography.current.overline,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * Four previews pair the default device and NEXUS_5 with light and dark mode. The "SM" in their
 * names is only a label: the branch that is drawn depends on the breakpoint the composition
 * provides.
 */
@Preview(name = "Light Mode SM")
@Preview(name = "Light Mode SM", device = Devices.NEXUS_5)
@Preview(name = "Dark Mode SM", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(name = "Dark Mode SM", device = Devices.NEXUS_5, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PodcastCarouselRowItemComposablePreviewSM() {
    RtlTheme {
        PodcastCarouselRowItemComposable(
            podcastCarouselViewItem = PodcastCarouselViewItem(
                PreviewConstants.POOH_PIC,
                "Not Diet Pepsi",
                "Richard Blais",
                "Morton's on Full Accelerator"
            )
        )
    }
}

/**
 * These are the same four previews on NEXUS_7 in place of NEXUS_5, again labelled rather than
 * forced to a breakpoint.
 */
@Preview(name = "Light Mode MD")
@Preview(name = "Light Mode MD", device = Devices.NEXUS_7)
@Preview(name = "Dark Mode MD", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(name = "Dark Mode MD", device = Devices.NEXUS_7, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PodcastCarouselRowItemComposablePreviewMD() {
    RtlTheme {
        PodcastCarouselRowItemComposable(
            podcastCarouselViewItem = PodcastCarouselViewItem(
                PreviewConstants.POOH_PIC,
                "Not Diet Pepsi",
                "Richard Blais",
                "Morton's on Full Accelerator"
            )
        )
    }
}

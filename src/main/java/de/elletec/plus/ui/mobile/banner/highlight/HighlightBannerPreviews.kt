/*
 * Renders the highlight banner in an IDE preview with fixed sample content, wrapped in the same
 * RTL theme and breakpoint provider that HighlightBannerRow uses at runtime.
 */
package de.elletec.plus.ui.mobile.banner.highlight

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum

import de.elletec.plus.ui.common.banner.highlight.HighlightBannerContent
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.compose.preview.toSingleLineText
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme

@Preview
@Composable
private fun PreviewWithBreakpoint() {
    RtlTheme {
        // Supplies localBreakpoint resolved from the preview's own context, mirroring
        // HighlightBannerRow, so the banner lays out as it would on that configuration.
        CompositionLocalProvider(
            localBreakpoint provides resolveBreakpoint(
                LocalContext.current
            )
        ) {
            // Sample content uses a three-word placeholder title, a literal hex background color
            // string, and hasAccess set to true; the remaining fields are placeholder literals.
            val bannerContent = HighlightBannerContent(
                id = "id",
                title = LoremIpsum(3).toSingleLineText(),
                backgroundColor = "#4E005A",
                image = "image",
                hasAccess = true,
                imageDescription = "imageDescription",
                buttonText = "Button"
            )
            // Both callbacks are no-ops because a preview has nothing to navigate to and no
            // visibility to report.
            HighlightBannerComposable(
                highlightBannerContent = bannerContent,
                onClick = {},
                onVisibleToUser = {}
            )
        }
    }
}

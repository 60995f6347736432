/*
 * Renders HighlightBannerComposable with fixed sample content for previews. The breakpoint is
 * resolved from the current context and provided through localBreakpoint, which the banner needs
 * to choose a layout. The broadcast window comes from the constructor and feeds the live label's
 * state.
 */
package de.elletec.plus.ui.mobile.banner.highlight

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum

import de.elletec.plus.ui.common.banner.highlight.HighlightBannerContent
import de.elletec.plus.ui.common.utils.BroadcastState
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint
import de.elletec.plus.ui.mobile.common.compose.preview.toSingleLineText

import java.time.ZonedDateTime

import kotlinx.collections.immutable.persistentListOf

/**
 * start and end are nullable here but are force-unwrapped when the sample content is built. Both
 * must be non-null, or composition throws a NullPointerException.
 */
internal class HighlightBannerFullPreviewContent(
    private val start: ZonedDateTime?,
    private val end: ZonedDateTime?,
) {
    @Composable
    fun showPreviewContent() {
        // HighlightBannerComposable and its children read localBreakpoint, so the preview
        // must provide a value resolved from the current context. Otherwise the layout cannot pick
        // a column mode.
        val breakpoint = resolveBreakpoint(LocalContext.current)
        CompositionLocalProvider(localBreakpoint provides breakpoint) {
            // The sample fills every optional field and sets hasAccess to false, so a single
            // preview shows the logo, the live and text labels, the metadata line, the long
            // description and the lock label. Both callbacks do nothing.
            HighlightBannerComposable(
                highlightBannerContent =
                    HighlightBannerContent(
                        id = "id",
                        title = LoremIpsum(3).toSingleLineText(),
                        backgroundColor = "#4E005A",
                        image = "image",
                        hasAccess = false,
                        imageDescription = "imageDescription",
                        buttonText = "Button",
                        labels = persistentListOf("Label1", "Label2"),
                        logo = "logo",
                        description = LoremIpsum(100).toSingleLineText(),
                        broadcastState = BroadcastState.stateAtZoned(start = start!!, end = end!!),
                        metadataLabels = listOf("Ab 18", "Weitere Live-Events", "Morgen, 20:45 Uhr"),
                    ),
                onClick = { },
                onVisibleToUser = { },
            )
        }
    }
}

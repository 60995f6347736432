/*
 * Holds composable lambdas that draw the information row with fixed placeholder content, one in
 * the standard layout and one in the header layout. Each row lambda has a private preview wrapper
 * that resolves a breakpoint from the current Context and provides it through
 * LocalBreakpointCompositionLocal before running the row. The row lambdas set no breakpoint
 * themselves, so when used outside those wrappers they see whatever breakpoint the surrounding
 * composition provides. The information object is built inside each lambda without remember, so a
 * new instance is created every time the lambda composes.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.row

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import de.elletec.plus.functionality.music.entities.MusicPictures
import de.elletec.plus.functionality.shared.teaser.entities.LayoutType
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicInformation
import de.elletec.plus.ui.mobile.common.breakpoints.LocalBreakpointCompositionLocal
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint

/**
 * As vals of an object, each lambda is created once when the object is initialised, and the same
 * instance is handed to every caller.
 */
internal object ComposableSingletonsInformationRowKt {
    /**
     * Builds standard-layout content: long placeholder text, two picture sets with every size null
     * and alt "-", a button label and target, and a null final argument. No modifier is passed, so
     * InformationRow uses its own default, and the click handler does nothing.
     */
    val standardInformationRow: @Composable () -> Unit = {
        val information =
            TeaserWidgetMusicInformation(
                "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt " +
                    "ut labore et dolore magna aliquyam erat, sed diam voluptua. At vero eos et accusam et " +
                    "justo duo dolores et ea rebum. Stet clita kasd gubergren, no sea takimata sanctus est Lorem " +
                    "ipsum dolor sit amet. Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam " +
                    "nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat, sed diam voluptua. " +
                    "At vero eos et accusam et justo duo dolores et ea rebum. Stet clita kasd gubergren, no sea " +
                    "takimata sanctus est Lorem ipsum dolor sit amet.",
                MusicPictures(small = null, alt = "-", medium = null, large = null),
                MusicPictures(small = null, alt = "-", medium = null, large = null),
                LayoutType.STANDARD,
                "Zur Website",
                "buttonTarget",
                null,
            )
        InformationRow(
            information,
            tuneMyMusicTitle = "Lorem ipsum dolor sit amet, consetetur ",
            onClick = {},
        )
    }

    // Provides the breakpoint resolved from the current context to the standard row
    private val standardInformationRowPreview: @Composable () -> Unit = {
        val breakpoint = resolveBreakpoint(LocalContext.current)
        CompositionLocalProvider(LocalBreakpointCompositionLocal provides breakpoint, standardInformationRow)
    }

    /**
     * Built like standardInformationRow, but with LayoutType.HEADER and a fillMaxWidth modifier,
     * so the header variant stretches to the full width its parent allows.
     */
    val headerInformationRow: @Composable () -> Unit = {
        val information =
            TeaserWidgetMusicInformation(
                "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt " +
                    "ut labore et dolore magna aliquyam erat, sed diam voluptua. At vero eos et accusam et " +
                    "justo duo dolores et ea rebum. Stet clita kasd gubergren, no sea takimata sanctus est Lorem " +
                    "ipsum dolor sit amet. Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam " +
                    "nonnull eirmod tempor invidunt ut labore et dolore magna aliquyam erat, sed diam voluptua. " +
                    "At vero eos et accusam et justo duo dolores et ea rebum. Stet clita kasd gubergren, no sea " +
                    "takimata sanctus est Lorem ipsum dolor sit amet.",
                MusicPictures(small = null, alt = "-", medium = null, large = null),
                MusicPictures(small = null, alt = "-", medium = null, large = null),
                LayoutType.HEADER,
                "Zur Website",
                "buttonTarget",
                null,
            )
        InformationRow(
            information,
            tuneMyMusicTitle = "Lorem ipsum dolor sit amet, consetetur ",
            modifier = Modifier.fillMaxWidth(),
            onClick = {},
        )
    }

    // Provides the breakpoint resolved from the current context to the header row
    private val headerInformationRowPreview: @Composable () -> Unit = {
        val breakpoint = resolveBreakpoint(LocalContext.current)
        CompositionLocalProvider(LocalBreakpointCompositionLocal provides breakpoint, headerInformationRow)
    }
}

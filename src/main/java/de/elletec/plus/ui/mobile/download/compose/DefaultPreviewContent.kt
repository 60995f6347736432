/*
 * Renders the tablet download button in the Default state under a caller-supplied breakpoint,
 * showing the download label and the NotDownloaded animation, with every action a no-op.
 */
package de.elletec.plus.ui.mobile.download.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import de.elletec.plus.ui.mobile.common.breakpoints.LocalBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.download.entity.RtlDetailsDownloadButtonState

@Composable
internal fun RtlDetailsTabletDownloadButtonDefaultPreview(breakpoint: LocalBreakpoint) {
    // Providing the breakpoint lets anything inside the button that reads localBreakpoint see the
    // value passed in.
    CompositionLocalProvider(localBreakpoint provides breakpoint) {
        RtlDetailsTabletDownloadButton(
            downloadId = "",
            state = RtlDetailsDownloadButtonState.Default,
            downloadAction = {},
            cancelDownloadAction = { _, _ -> },
            removeDownloadAction = { _, _ -> }
        )
    }
}

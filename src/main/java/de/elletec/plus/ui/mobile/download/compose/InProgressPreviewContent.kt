/*
 * Renders the tablet download button mid-download under a caller-supplied breakpoint, with no-op
 * actions; since 0.5f is not zero, it shows the cancel label and Downloading(0.5f).
 */
package de.elletec.plus.ui.mobile.download.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import de.elletec.plus.ui.mobile.common.breakpoints.LocalBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.download.entity.RtlDetailsDownloadButtonState

@Composable
internal fun RtlDetailsTabletDownloadButtonInProgressPreview(breakpoint: LocalBreakpoint) {
    // Providing the breakpoint lets anything inside the button that reads localBreakpoint see the
    // value passed in.
    CompositionLocalProvider(localBreakpoint provides breakpoint) {
        RtlDetailsTabletDownloadButton(
            downloadId = "",
            state = RtlDetailsDownloadButtonState.Progress(0.5f),
            downloadAction = {},
            cancelDownloadAction = { _, _ -> },
            removeDownloadAction = { _, _ -> }
        )
    }
}

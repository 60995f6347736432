/*
 * Previews StationListItemView for station 1 in a full-width box with a 3.2 to 1.2 aspect ratio,
 * once for each Boolean the provider supplies, which feeds the highlight flag.
 */
package de.elletec.plus.ui.mobile.watch.livetv.stationdetails.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter

import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint

@Preview
@Composable
private fun StationListItemViewPreview(
    @PreviewParameter(BooleanPreviewParameterProvider::class) dark: Boolean,
) {
    // StationListItemView reads localBreakpoint for its vertical padding, so the preview has to
    // supply one, resolved from the current context.
    CompositionLocalProvider(localBreakpoint provides LocalContext.current.resolveBreakpoint()) {
        Box(
            modifier = Modifier.fillMaxWidth().aspectRatio(3.2f / 1.2f),
        ) {
            StationListItemView(stationId = 1, isHighlighted = dark)
        }
    }
}

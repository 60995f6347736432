/*
 * Renders the live TV station teaser at the package's previewWidth. It uses a station built from
 * an id string plus an explicit display name, with the watch-live button hidden.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.widget.livetv

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.elletec.plus.ui.common.compose.preview.PreviewClock
import de.elletec.plus.ui.common.compose.preview.createStation

@Composable
internal fun renderNitroStation() {
    // The width is fixed so the teaser lays out the same regardless of the host size.
    val modifier = Modifier.width(
        previewWidth,
    )
    // The id matches renderVoxStation's. Only the name argument differs.
    liveTvStationTeaserWidget(
        station = createStation("rrn:watch:videohub:station:1", name = "NITRO"),
        watchLiveButtonVisible = false,
        modifier = modifier,
        previewClock = PreviewClock.default,
    )
}

/*
 * Renders the live TV station teaser at previewWidth. It uses a station built from an id string
 * plus an explicit display name, with the watch-live button hidden.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.widget.livetv

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.elletec.plus.ui.common.compose.preview.PreviewClock
import de.elletec.plus.ui.common.compose.preview.createStation

@Composable
internal fun renderVoxStation() {
    // The width is fixed to previewWidth like the other station previews.
    val modifier = Modifier.width(
        previewWidth,
    )
    // The id matches renderNitroStation's, so only the name argument sets the two apart.
    liveTvStationTeaserWidget(
        station = createStation("rrn:watch:videohub:station:1", name = "VOX"),
        watchLiveButtonVisible = false,
        modifier = modifier,
        previewClock = PreviewClock.default,
    )
}

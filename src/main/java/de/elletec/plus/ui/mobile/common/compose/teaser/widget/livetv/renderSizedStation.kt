/*
 * Renders the live TV station teaser at previewWidth with a station built from an id only, with
 * the watch-live button hidden.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.widget.livetv

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.elletec.plus.ui.common.compose.preview.PreviewClock
import de.elletec.plus.ui.common.compose.preview.createStation

@Composable
internal fun renderSizedStation() {
    // The width comes from previewWidth, which is shared with the other station previews.
    val modifier = Modifier.width(
        previewWidth,
    )
    // The arguments are identical to renderStation's. No name is passed to createStation.
    liveTvStationTeaserWidget(
        station = createStation("rrn:watch:videohub:station:5"),
        watchLiveButtonVisible = false,
        modifier = modifier,
        previewClock = PreviewClock.default,
    )
}

/*
 * Renders the live TV station teaser at previewWidth for a station created from an id alone. The
 * watch-live button is hidden and the default preview clock is used.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.widget.livetv

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.elletec.plus.ui.common.compose.preview.PreviewClock
import de.elletec.plus.ui.common.compose.preview.createStation

@Composable
internal fun renderStation() {
    // The same fixed width as the other station previews keeps them comparable.
    val modifier = Modifier.width(
        previewWidth,
    )
    // renderSizedStation passes the same id and flags.
    liveTvStationTeaserWidget(
        station = createStation("rrn:watch:videohub:station:5"),
        watchLiveButtonVisible = false,
        modifier = modifier,
        previewClock = PreviewClock.default,
    )
}

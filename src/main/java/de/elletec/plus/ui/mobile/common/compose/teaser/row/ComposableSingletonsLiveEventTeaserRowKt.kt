/*
 * Holds a lambda that draws one TeaserWidget from the fields of its TeaserWidgetScope receiver. It
 * also holds a private preview that renders a LiveEventTeaserRow built by createLiveEventTeaserRow
 * at row index 0, with no-op tracking and click handlers.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.row

import androidx.compose.runtime.Composable

import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.ui.common.compose.preview.createLiveEventTeaserRow
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.TeaserWidget

internal object ComposableSingletonsLiveEventTeaserRowKt {
    /**
     * Passes the receiver's values through unchanged, with widgetWidth going to width,
     * onTeaserLongClick to onLongClick and onTeaserClick to onClick.
     */
    val teaserWidget: @Composable TeaserWidgetScope<TeaserWidget>.() -> Unit = {
        TeaserWidget(
            teaser = teaser,
            width = widgetWidth,
            interactionSource = interactionSource,
            onLongClick = onTeaserLongClick,
            onClick = onTeaserClick,
            modifier = modifier,
        )
    }

    private val liveEventTeaserRowPreview: @Composable () -> Unit = {
        LiveEventTeaserRow(
            row = createLiveEventTeaserRow(),
            rowIndex = 0,
            listener = object : OnTrackableTeaserEventListener {
                // Empty bodies, so click and view tracking raised by the preview row has no
                // effect.
                override fun onTeaserClicked(teaser: TrackableTeaser) {
                }

                override fun onTeaserViewed(teaser: TrackableTeaser) {
                }
            },
            onTeaserClick = {},
        )
    }

}

/*
 * Composes liveEventDetailsTeaserWidget with the first item of a sample live event teaser row and
 * a callback that ignores the event.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.widget.liveevent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveEvent
import de.elletec.plus.ui.common.compose.preview.createLiveEventTeaserRow

@Suppress("ktlint:standard:filename")
internal class LiveEventPreviewLambda {
    @Composable
    fun liveEventContent() {
        // first() throws on an empty row, and the cast throws if that item is of another type.
        val event = createLiveEventTeaserRow().items.first() as TeaserWidgetLiveEvent
        val function: (TeaserWidgetLiveEvent) -> Unit = remember { { ignoreEvent(it) } }

        liveEventDetailsTeaserWidget(event, false, function)
    }

    private fun ignoreEvent(it: TeaserWidgetLiveEvent) {}
}

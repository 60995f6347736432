/*
 * Picks the concrete composable for a teaser widget by its runtime type, then forwards the size,
 * click callbacks and modifier to it. Watch teasers are split once more on their inner
 * teaserWidgetWatch: format episodes go to FormatEpisodeTeaserWidget and all others to
 * WatchVodTeaserWidget. A teaser of any type not checked here draws nothing.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.widget

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormatEpisode
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetListenWithMetaInfo
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveEvent
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicSquare
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchWithMetaInfo
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.liveevent.liveEventDetailsTeaserWidget
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.music.musicTeaserWidgetSquare
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.podcast.PodcastTeaserWidget
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.watch.FormatEpisodeTeaserWidget
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.watch.WatchVodTeaserWidget

@Composable
fun TeaserWidget(
    teaser: TeaserWidget,
    size: Float,
    interactionSource: MutableInteractionSource,
    teaserLongClick: (teaser: TeaserWidget) -> Unit,
    teaserClick: (teaser: TeaserWidget) -> Unit,
    modifier: Modifier = Modifier
) {
    // Smart casts in each branch make hasAccessToMedia and teaserWidgetWatch readable. Only the
    // live event and music branches receive teaserLongClick, and only the VOD and podcast branches
    // receive interactionSource.
    if (teaser is TeaserWidgetLiveEvent) {
        // Arguments are passed by position, and each callee takes them in a different order, so
        // check the target signature when changing a call.
        liveEventDetailsTeaserWidget(
            teaser,
            teaser.hasAccessToMedia,
            teaserClick,
            modifier,
            size,
            teaserLongClick
        )
    } else if (teaser is TeaserWidgetMusicSquare) {
        musicTeaserWidgetSquare(
            teaser,
            teaserClick,
            modifier,
            size,
            teaserLongClick
        )
    } else if (teaser is TeaserWidgetWatchWithMetaInfo) {
        // The type check is on the wrapped watch object, not on the outer teaser, and both widgets
        // below still receive the whole outer teaser.
        if (teaser.teaserWidgetWatch is TeaserWidgetFormatEpisode) {
            FormatEpisodeTeaserWidget(
                teaser,
                teaser.hasAccessToMedia,
                size,
                teaserClick,
                modifier
            )
        } else {
            WatchVodTeaserWidget(
                teaser,
                interactionSource,
                size,
                teaserClick,
                modifier
            )
        }
    } else if (teaser is TeaserWidgetListenWithMetaInfo) {
        PodcastTeaserWidget(
            teaser,
            interactionSource,
            teaserClick,
            modifier,
            size
        )
    }
}

/*
 * Builds a TrackableTeaser for listen widgets that wrap a podcast together with meta info, and
 * skips every other widget.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.tracking

import android.content.Context

import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetListenWithMetaInfo
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPodcast
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.ui.common.extensions.trackableContentFromListenWidget
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder

class TeaserWidgetPodcastTrackableBuilder(private val context: Context) : TrackableTeaserBuilder<TeaserWidget> {

    override fun buildTeaser(data: TeaserWidget, teaserSet: TrackableTeaserSet, position: Int): TrackableTeaser? {
        // Any widget that is not a TeaserWidgetListenWithMetaInfo returns null and so produces no
        // tracking.
        if (data !is TeaserWidgetListenWithMetaInfo) return null
        // The wrapped listen widget is cast to TeaserWidgetPodcast to read its publisher, with
        // null becoming an empty text; content comes from the wrapper itself.
        return TrackableTeaser(
            position = position,
            title = data.title,
            text = (data.teaserWidgetListen as TeaserWidgetPodcast).publisher.orEmpty(),
            set = teaserSet,
            content = data.trackableContentFromListenWidget(),
        )
    }
}

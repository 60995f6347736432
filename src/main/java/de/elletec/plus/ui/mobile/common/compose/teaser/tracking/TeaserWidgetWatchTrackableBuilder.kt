/*
 * Maps watch-type teaser widgets to TrackableTeaser objects for analytics. A single when
 * expression picks the widget kind, derives title and text with context-based subtitle helpers,
 * and takes content from trackableContentFromWatchWidget. Widgets of any other kind return null
 * and go untracked.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.tracking

import android.content.Context

import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveEvent
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchExternal
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchVod
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchWithMetaInfo
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.ui.common.extensions.trackableContentFromWatchWidget
import de.elletec.plus.ui.common.extensions.watchVodSubtitle
import de.elletec.plus.ui.common.extensions.watchWidgetSubtitle
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder

/**
 * The Context held here is needed by the subtitle helpers, which take it on every call.
 */
class TeaserWidgetWatchTrackableBuilder(private val context: Context) : TrackableTeaserBuilder<TeaserWidget> {

    override fun buildTeaser(data: TeaserWidget, teaserSet: TrackableTeaserSet, position: Int): TrackableTeaser? {
        // Branches are tested top to bottom and the first match wins, so reordering them can
        // change which fields a widget matching several types reports. Live events use metaInfo
        // and fall back to category when it is null; external widgets use their own subtitle; VOD
        // widgets use watchVodSubtitle. The meta-info wrapper reads title, text and content from
        // its inner teaserWidgetWatch. Null subtitles become empty strings.
        return when (data) {
            is TeaserWidgetLiveEvent -> TrackableTeaser(
                position = position,
                title = data.watchWidgetSubtitle(context).orEmpty(),
                text = data.metaInfo ?: data.category,
                set = teaserSet,
                content = data.trackableContentFromWatchWidget(),
            )

            is TeaserWidgetWatchExternal -> TrackableTeaser(
                position = position,
                title = data.watchWidgetSubtitle(context).orEmpty(),
                text = data.subtitle,
                set = teaserSet,
                content = data.trackableContentFromWatchWidget(),
            )

            is TeaserWidgetWatchVod -> TrackableTeaser(
                position = position,
                title = data.watchWidgetSubtitle(context).orEmpty(),
                text = data.watchVodSubtitle(context).orEmpty(),
                set = teaserSet,
                content = data.trackableContentFromWatchWidget(),
            )

            is TeaserWidgetWatchWithMetaInfo -> TrackableTeaser(
                position = position,
                title = data.teaserWidgetWatch.watchWidgetSubtitle(context).orEmpty(),
                text = data.teaserWidgetWatch.watchVodSubtitle(context).orEmpty(),
                set = teaserSet,
                content = data.teaserWidgetWatch.trackableContentFromWatchWidget(),
            )

            else -> null
        }
    }
}

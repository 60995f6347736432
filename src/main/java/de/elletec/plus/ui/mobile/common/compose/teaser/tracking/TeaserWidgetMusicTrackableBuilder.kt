/*
 * Adapts music teaser widgets to the TrackableTeaserBuilder interface by handing all the work to
 * buildMusicWidgetTeaser.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.tracking

import android.content.Context

import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicBase
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.ui.common.extensions.buildMusicWidgetTeaser
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder

/**
 * The Context given at construction is forwarded on every call, together with the widget, teaser
 * set and position.
 */
class TeaserWidgetMusicTrackableBuilder(private val context: Context) : TrackableTeaserBuilder<TeaserWidgetMusicBase> {

    override fun buildTeaser(widget: TeaserWidgetMusicBase, teaserSet: TrackableTeaserSet, position: Int) =
        buildMusicWidgetTeaser(widget, context, teaserSet, position)
}

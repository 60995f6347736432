/*
 * Turns any value into a TrackableTeaser by passing it to the builder with a TrackableTeaserSet
 * made from the row position and row headline, plus the widget position.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.tracking

import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder

fun Any?.mapTrackableTeaser(
    trackableTeaserBuilder: TrackableTeaserBuilder,
    teaserRowHeadline: String,
    rowPosition: Int,
    widgetPosition: Int,
): TrackableTeaser = trackableTeaserBuilder.buildTrackableTeaser(
    this,
    TrackableTeaserSet("", rowPosition, teaserRowHeadline),
    widgetPosition,
)

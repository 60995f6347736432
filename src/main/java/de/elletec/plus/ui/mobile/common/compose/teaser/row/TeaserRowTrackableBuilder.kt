/*
 * Wraps another TrackableTeaserBuilder and forwards every build call to it with the same widget,
 * teaser set and position, returning its result unchanged.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.row

import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder

class TeaserRowTrackableBuilder(private val delegate: TrackableTeaserBuilder<TeaserWidget>) :
    TrackableTeaserBuilder<TeaserWidget> {
    override fun build(data: TeaserWidget, teaserSet: TrackableTeaserSet, position: Int) =
        delegate.build(data, teaserSet, position)
}

package de.elletec.plus.ui.common.tracking

import androidx.compose.runtime.Stable
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet

/** Interface providing function for building [TrackableTeaser]. */
@Stable
interface TrackableTeaserBuilder<T> {

    /** Build one [TrackableTeaser], or null for an item that is not tracked. */
    fun buildTeaser(
        entity: T,
        setType: TrackableTeaserSet,
        positionInList: Int,
    ): TrackableTeaser?
}

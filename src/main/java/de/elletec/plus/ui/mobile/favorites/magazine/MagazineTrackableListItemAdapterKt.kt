package de.elletec.plus.ui.mobile.favorites.magazine

import de.elletec.plus.functionality.magazine.entities.TeaserItem
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.ui.common.extensions.trackableContentFromTeaserItem

/**
 * Turns an article into a TrackableTeaser at the given position in teaserSet. It uses the title as
 * the name and the description as the description, or an empty string when the description is
 * null. Its content comes from trackableContentFromTeaserItem.
 */
fun TeaserItem.Article.toTrackableTeaser(teaserSet: TrackableTeaserSet, position: Int): TrackableTeaser {
    return TrackableTeaser(
        position = position,
        videoOrSerieName = this.title,
        videoOrSerieDescription = this.description ?: "",
        teaserSet = teaserSet,
        content = this.trackableContentFromTeaserItem(),
    )
}

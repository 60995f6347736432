/*
 * Supplies a teaser event listener whose viewed and clicked callbacks do nothing, for preview code
 * that needs a listener.
 */
package de.elletec.plus.ui.mobile.watch.liveevent.details.compose.eventdetails.preview

import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser

fun previewTeaserEventListener() = object : OnTrackableTeaserEventListener {
    override fun onTeaserViewed(teaser: TrackableTeaser) {}
    override fun onTeaserClicked(teaser: TrackableTeaser) {}
}

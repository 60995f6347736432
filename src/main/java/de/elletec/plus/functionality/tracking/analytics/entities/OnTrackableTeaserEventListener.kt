/*
 * Callback contract for reporting when a trackable teaser is shown or clicked.
 */
package de.elletec.plus.functionality.tracking.analytics.entities

interface OnTrackableTeaserEventListener {
    fun onTeaserViewed(teaser: TrackableTeaser)
    fun onTeaserClicked(teaser: TrackableTeaser)
}

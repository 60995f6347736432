/*
 * Contract for items whose recorded shown-teaser tracking can be reset.
 */
package de.elletec.plus.ui.mobile.podcastscommon.adapter.item

interface PodcastTeaserTracker {
    fun resetTracking()
}

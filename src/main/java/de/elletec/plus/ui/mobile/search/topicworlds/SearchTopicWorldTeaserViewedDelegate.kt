/*
 * Declares the calls a tracker receives from the topic world UI: a coroutine scope to start,
 * visibility flags, screen areas and placed tiles with their positions. It also builds a
 * TrackableTeaser for a topic world at a given position.
 */
package de.elletec.plus.ui.mobile.search.topicworlds

import androidx.compose.ui.geometry.Rect
import de.elletec.plus.functionality.search.entities.SearchTopicWorld
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import kotlinx.coroutines.CoroutineScope

/**
 * Tracks which topic world tiles the user has seen.
 */
interface SearchTopicWorldTeaserViewedDelegate {
    fun initialize(scope: CoroutineScope)
    fun setFullyVisible(value: Boolean)
    fun setPartiallyVisible(value: Boolean)
    fun emitArea(area: Rect)
    fun clearViewed()
    fun setTitle(title: String)
    /**
     * Each tile is reported with its on-screen area and its position in the list.
     */
    fun addUiItem(topicWorld: SearchTopicWorld, area: Rect, position: Int)
    fun show()
    fun hide()
    fun buildTeaser(topicWorld: SearchTopicWorld, position: Int): TrackableTeaser
}

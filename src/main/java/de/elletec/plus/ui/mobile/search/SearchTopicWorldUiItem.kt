package de.elletec.plus.ui.mobile.search

import androidx.compose.ui.geometry.Rect
import de.elletec.plus.functionality.search.entities.SearchTopicWorld

/**
 * A topic world tile as laid out on screen: its area in the root and its index in the grid.
 */
data class SearchTopicWorldUiItem(
    val topicWorld: SearchTopicWorld,
    val area: Rect,
    val position: Int,
)

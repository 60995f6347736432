/*
 * Models the topic world screen as a first load, loaded content that may be refreshing via
 * isLoading, or a full-screen error.
 */
package de.elletec.plus.ui.mobile.topicworld

import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenErrorState

sealed class TopicWorldUiState {
    data object Loading : TopicWorldUiState()
    data class Content(val isLoading: Boolean, val topicContent: TopicContent) : TopicWorldUiState()
    data class Error(val fullScreenErrorState: FullScreenErrorState) : TopicWorldUiState()
}

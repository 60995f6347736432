/*
 * Queue screen state: Initial until an event carries a queue list, then Content with the fields of
 * the latest such event.
 */
package de.elletec.plus.ui.mobile.music.player.queue

import androidx.paging.PagingData
import de.elletec.plus.functionality.music.entities.ToolbarTitle
import de.elletec.plus.functionality.music.queue.MusicQueueItem

internal sealed interface MusicPlayerQueueUiState {

    data object Initial : MusicPlayerQueueUiState

    /**
     * queueList is nullable in the type, but aggregateToUiState only builds Content with a
     * non-null list.
     */
    data class Content(
        val queueList:  PagingData<MusicQueueItem>?,
        val toolBarTitle: ToolbarTitle?,
        val deleteState: DeleteState,
        val isDeezerFlow: Boolean,
    ) : MusicPlayerQueueUiState
}

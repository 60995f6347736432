/*
 * One update for the queue screen. aggregateToUiState turns a stream of these into
 * MusicPlayerQueueUiState and ignores events whose queueList is null.
 */
package de.elletec.plus.ui.mobile.music.player.queue

import androidx.paging.PagingData
import de.elletec.plus.functionality.music.entities.ToolbarTitle
import de.elletec.plus.functionality.music.queue.MusicQueueItem

internal data class MusicPlayerQueueUiStateEvent(
    val queueList:  PagingData<MusicQueueItem>?,
    val toolBarTitle: ToolbarTitle?,
    val deleteState: DeleteState,
    val isDeezerFlow: Boolean,
)

/*
 * Folds a stream of queue events into UI states with scan, starting from Initial. An event without
 * a queue list changes nothing: it keeps Initial or the previous Content, even when its title,
 * delete setting or flag differ. An event with a list replaces the whole Content with that event's
 * fields.
 */
package de.elletec.plus.ui.mobile.music.player.queue

import androidx.paging.PagingData
import de.elletec.plus.functionality.music.queue.MusicQueueItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.scan

/**
 * scan emits Initial first, then one state per event, so collectors always see Initial before any
 * Content.
 */
internal fun Flow<MusicPlayerQueueUiStateEvent>.aggregateToUiState(): Flow<MusicPlayerQueueUiState> =
    scan<MusicPlayerQueueUiStateEvent, MusicPlayerQueueUiState>(
        initial = MusicPlayerQueueUiState.Initial,
    ) { accumulator, current ->
        when(accumulator) {
            is MusicPlayerQueueUiState.Initial -> current.createUiState()
            is MusicPlayerQueueUiState.Content -> current.updateContent(accumulator)
        }
    }

private fun MusicPlayerQueueUiStateEvent.createUiState(): MusicPlayerQueueUiState {
    return queueList?.let { initialQueue ->
        createContent(initialQueue)
    } ?: MusicPlayerQueueUiState.Initial
}

private fun MusicPlayerQueueUiStateEvent.createContent(queueList: PagingData<MusicQueueItem>): MusicPlayerQueueUiState.Content {
    return MusicPlayerQueueUiState.Content(
        queueList = queueList,
        toolBarTitle = toolBarTitle,
        deleteState = deleteState,
        isDeezerFlow = isDeezerFlow
    )
}

/**
 * A null list keeps the previous Content as it is, rather than clearing the list.
 */
private fun MusicPlayerQueueUiStateEvent.updateContent(accumulator: MusicPlayerQueueUiState.Content): MusicPlayerQueueUiState {
   return queueList?.let { createContent(it) } ?: accumulator
}

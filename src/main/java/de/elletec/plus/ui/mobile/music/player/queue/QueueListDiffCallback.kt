package de.elletec.plus.ui.mobile.music.player.queue

import androidx.recyclerview.widget.DiffUtil
import de.elletec.plus.functionality.music.queue.MusicQueueItem

/**
 * DiffUtil item callback to compare two [MusicQueueItem] instances.
 *
 * Since [MusicQueueItem] offers two different states (i.e. loaded or failed), this item
 * callback must handle every possible comparison appropriately.
 */
class QueueListDiffCallback : DiffUtil.ItemCallback<MusicQueueItem>() {
    // We have to compare by the track's ID here.
    override fun areItemsTheSame(
        oldItem: MusicQueueItem,
        newItem: MusicQueueItem,
    ): Boolean = when (oldItem) {
        is MusicQueueItem.Failure -> when (newItem) {
            is MusicQueueItem.Failure -> oldItem.trackId == newItem.trackId
            is MusicQueueItem.Loaded -> oldItem.trackId == newItem.track.id
        }
        is MusicQueueItem.Loaded -> when (newItem) {
            is MusicQueueItem.Failure -> oldItem.track.id == newItem.trackId
            is MusicQueueItem.Loaded -> oldItem.track.id == newItem.track.id
        }
    }

    // For content differences, we can rely on the equality methods.
    override fun areContentsTheSame(
        oldItem: MusicQueueItem,
        newItem: MusicQueueItem,
    ): Boolean = oldItem == newItem
}

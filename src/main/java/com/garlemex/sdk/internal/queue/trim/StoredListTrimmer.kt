package com.garlemex.sdk.internal.queue.trim

import com.garlemex.sdk.internal.subscriptions.Registry
import com.garlemex.sdk.internal.core.offline.historyKey
import com.garlemex.sdk.internal.core.playback.PlaybackController

/**
 * Implementation of [ListTrimmer] that stores the list truncated after the current index.
 *
 * @property playbackController Queue used to get current playback data
 */
internal class StoredListTrimmer(
        private val playbackController: PlaybackController, private val store: Registry<*>
) : ListTrimmer {

    /**
     * Only positions up to and including the current playback index are valid.
     */
    override fun isValidIndex(value: Int) = value in 0..playbackController.index

    override fun truncate(list: List<*>, index: Int): List<*> {
        // Keeps items 0..index. For index 2 on a list of 5, 3 items are kept. A negative index
        // gives an empty list. An index past the end keeps the whole list.
        return list.take((index + 1).coerceAtLeast(0))
    }

    override fun save(index: Int, list: List<*>) {
        val listUntilCurrentIndex = truncate(list, index)
        // The history entry is replaced by the truncated list.
        store.post(historyKey, listUntilCurrentIndex)
    }
}

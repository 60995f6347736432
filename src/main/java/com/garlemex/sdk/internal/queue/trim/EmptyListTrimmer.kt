package com.garlemex.sdk.internal.queue.trim

import com.garlemex.sdk.internal.core.playback.PlaybackController

/**
 * Implementation of [ListTrimmer] that keeps lists whole and saves nothing.
 *
 * @property playbackController Queue used to get current playback data
 */
internal class EmptyListTrimmer(private val playbackController: PlaybackController) : ListTrimmer {
    /**
     * Valid means any position in the whole queue, from 0 to size - 1.
     */
    override fun isValidIndex(value: Int) = value in 0 until playbackController.queue.size

    /**
     * The list is returned unchanged, whatever the index.
     */
    override fun truncate(list: List<*>, index: Int) = list

    override fun save(index: Int, list: List<*>) {/*no op*/
    }
}

/*
 * Runs two actions as one PlaybackAction, seekForward first and then job; an exception from the
 * first skips the second.
 */
package com.garlemex.sdk.internal.release

import com.garlemex.sdk.internal.playback.command.PlaybackAction
import com.garlemex.sdk.internal.playback.command.SeekForwardAction
import com.garlemex.sdk.internal.playback.command.SyncStateAction

internal class ReleasePair(
    private val seekForward: SeekForwardAction,
    private val job: SyncStateAction,
) : PlaybackAction {

    override fun execute() {
        seekForward.execute()
        job.execute()
    }
}

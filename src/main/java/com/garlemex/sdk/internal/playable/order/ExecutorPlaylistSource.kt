/*
 * Turns a PlaylistSource into an AsyncPlaylistSource. On every fetch, it asks the source for the
 * playlist's TaskSource and pairs it with executor in a new TaskExecutor.
 */
package com.garlemex.sdk.internal.playable.order

import com.garlemex.sdk.internal.d.task.TaskExecutor
import com.garlemex.sdk.internal.d.task.TaskSubmitter
import java.util.concurrent.Executor

internal class ExecutorPlaylistSource(
    private val source: PlaylistSource,
    private val executor: Executor
) : AsyncPlaylistSource {

    override fun fetch(playlist: Playlist): TaskSubmitter {
        return TaskExecutor(source.fetch(playlist), executor)
    }
}

/*
 * Interface for fetching a playlist, returning a TaskSubmitter; ExecutorPlaylistSource implements
 * it.
 */
package com.garlemex.sdk.internal.playable.order

import com.garlemex.sdk.internal.d.task.TaskSubmitter

internal interface AsyncPlaylistSource {

    fun fetch(playlist: Playlist): TaskSubmitter
}

/*
 * Blocking playlist fetch that returns a TaskSource, which ExecutorPlaylistSource wraps.
 */
package com.garlemex.sdk.internal.playable.order

import com.garlemex.sdk.internal.d.task.TaskSource

internal interface PlaylistSource {

    fun fetch(playlist: Playlist): TaskSource
}

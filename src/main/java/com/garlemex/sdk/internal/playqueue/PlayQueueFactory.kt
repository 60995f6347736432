/*
 * Builds the two queue kinds and returns them as ExtendedPlaybackController, hiding the internal
 * classes. A null track list starts an empty queue, and a paged one fetches immediately.
 */
package com.garlemex.sdk.internal.playqueue

import com.garlemex.sdk.internal.ca.model.MediaSession
import com.garlemex.sdk.internal.core.playback.RequestHandler
import com.garlemex.sdk.internal.core.playback.ext.ExtendedPlaybackController
import deezer.kustomexport.KustomExport

@KustomExport
class PlayQueueFactory {
    fun createQueue(tracks: List<MediaSession>?): ExtendedPlaybackController {
        return BasePlayQueue(tracks)
    }
    fun createPagedQueue(trackSource: RequestHandler, tracks: List<MediaSession>?): ExtendedPlaybackController {
        return PagedPlayQueue(trackSource, tracks)
    }
}

package de.seltato.everest.activity

import de.seltato.everest.model_premium.Video
import de.seltato.everest.video.VideoSession
import rx.functions.Action1

/**
 * Shared RxJava 1 callback that stores each emitted autoplay video in VideoSession.nextVideo,
 * replacing any value already there.
 */
internal val AutoplayVideoHandler: Action1<Video> = object : Action1<Video> {
    override fun call(video: Video) {
        handleAutoplayVideo(video)
    }
}

private fun handleAutoplayVideo(video: Video) {
    VideoSession.nextVideo = video
}

/*
 * Wraps a DownloadListener so that each callback reaches the delegate through runOnHandler: the
 * delegate is called directly when isMainThread reports true, and posted to handler otherwise. The
 * thread check is injected as a function, so it must match the handler's looper. Each override
 * forwards its arguments unchanged through a private helper whose name may not match the callback.
 */
package com.garlemex.sdk.internal.errors

import android.os.Handler
import com.garlemex.sdk.internal.cache2.DownloadListener
import com.garlemex.sdk.internal.cache2.MediaInfo

internal class MainThreadListener(
    private val delegate: DownloadListener,
    private val handler: Handler,
    private val isMainThread: () -> Boolean,
) : DownloadListener {

    override fun onStart(media: MediaInfo) {
        runOnHandler { forwardStart(media) }

    }

    private fun forwardStart(media: MediaInfo) {
        delegate.onStart(media)
    }

    override fun onProgress(media: MediaInfo, percent: Double, speed: Long, eta: Long, info: String) {
        runOnHandler { forwardProgress(media, percent, speed, eta, info) }
    }

    private fun forwardProgress(media: MediaInfo, percent: Double, speed: Long, eta: Long, info: String) {
        delegate.onProgress(media, percent, speed, eta, info)
    }

    override fun onStatusChange(media: MediaInfo, status: Int) {
        runOnHandler { forwardBuffer(media, status) }
    }

    private fun forwardBuffer(media: MediaInfo, status: Int) {
        delegate.onStatusChange(media, status)
    }

    override fun onChunk(media: MediaInfo, bitrate: Long, url: String) {
        // forwardSeek carries onChunk, forwardBuffer carries onStatusChange and forwardPause
        // carries onCancel.
        runOnHandler { forwardSeek(media, bitrate, url) }
    }

    private fun forwardSeek(media: MediaInfo, bitrate: Long, url: String) {
        delegate.onChunk(media, bitrate, url)
    }

    override fun onError(media: MediaInfo, e: Exception) {
        runOnHandler { forwardError(media, e) }
    }

    override fun onCancel(media: MediaInfo) {
        runOnHandler { forwardPause(media) }
    }

    private fun forwardError(media: MediaInfo, e: Exception) {
        delegate.onError(media, e)
    }

    private fun forwardPause(media: MediaInfo) {
        delegate.onCancel(media)
    }

    /**
     * Off the main thread this posts and returns at once, so the caller never waits for the
     * delegate, and anything the delegate throws is raised on the handler's thread, not in the
     * caller.
     */
    private fun runOnHandler(runnable: Runnable) {
        if (isMainThread.invoke()) {
            runnable.run()
        } else {
            handler.post(runnable)
        }
    }

    override fun onFailure(media: MediaInfo, e: Exception) {
        runOnHandler { forwardFailure(media, e) }
    }

    private fun forwardFailure(media: MediaInfo, e: Exception) {
        delegate.onFailure(media, e)
    }

}

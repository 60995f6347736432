// Stand-in for the Adobe Primetime media core's player (com.adobe.mediacore, not served): a renderer. It walks the
// player states the adapter waits for (initialized, prepared, playing, paused ...) and keeps the play position, but
// decodes nothing: the view stays empty and the seekable range is 0 long.
package com.adobe.mediacore

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.adobe.ave.drm.DRMManager
import com.adobe.mediacore.metadata.MetadataNode
import com.adobe.mediacore.metadata.TimedMetadata
import com.adobe.mediacore.utils.TimeRange

interface MediaPlayer {
    enum class PlayerState { IDLE, INITIALIZED, PREPARED, READY, PLAYING, PAUSED, SUSPENDED, COMPLETE, RELEASED, ERROR }

    enum class Event { PLAYBACK, DRM }

    interface EventListener

    interface PlaybackEventListener : EventListener {
        fun onReplaceMediaPlayerItem()
        fun onPrepared()
        fun onUpdated()
        fun onTimedMetadata(timedMetadata: TimedMetadata)
        fun onTimelineUpdated()
        fun onPlayStart()
        fun onPlayComplete()
        fun onStateChanged(state: PlayerState, notification: MediaPlayerNotification?)
        fun onSizeAvailable(height: Long, width: Long)
        fun onProfileChanged(from: Long, to: Long)
        fun onRateSelected(rate: Float)
        fun onRatePlaying(rate: Float)
    }

    interface DRMEventListener : EventListener {
        fun onDRMMetadata(drmInfo: DRMMetadataInfo)
    }

    fun getStatus(): PlayerState
    fun getView(): View
    fun getDRMManager(): DRMManager
    fun getCurrentTime(): Long
    fun getSeekableRange(): TimeRange
    fun addEventListener(event: Event, listener: EventListener)
    fun removeEventListener(event: Event, listener: EventListener)
    fun replaceCurrentItem(resource: MediaResource)
    fun prepareToPlay()
    fun play()
    fun pause()
    fun seek(position: Long)
    fun reset()
    fun release()
}

class MediaPlayerView(context: Context) : FrameLayout(context)

class MediaPlayerNotification(val metadata: MetadataNode)

class DRMMetadataInfo(@get:JvmName("getDRMMetadata") val drmMetadata: com.adobe.ave.drm.DRMMetadata)

class MediaResource(val url: String, val type: Type, val metadata: MetadataNode) {
    enum class Type { HLS, HDS, DASH }
}

class DefaultMediaPlayer private constructor(context: Context) : MediaPlayer {
    private val view = MediaPlayerView(context)
    private val drmManager = DRMManager()
    private val main = Handler(Looper.getMainLooper())
    private val listeners = HashMap<MediaPlayer.Event, MutableList<MediaPlayer.EventListener>>()
    private var state = MediaPlayer.PlayerState.IDLE
    private var resource: MediaResource? = null
    private var position = 0L

    override fun getStatus() = state
    override fun getView(): View = view
    override fun getDRMManager() = drmManager
    /**
     * The time changes only through seek, replaceCurrentItem and reset. It does not advance while
     * PLAYING, as a playing Primetime player's does.
     */
    override fun getCurrentTime() = position
    override fun getSeekableRange() = TimeRange(0, 0)

    override fun addEventListener(event: MediaPlayer.Event, listener: MediaPlayer.EventListener) {
        listeners.getOrPut(event) { ArrayList() }.add(listener)
    }

    override fun removeEventListener(event: MediaPlayer.Event, listener: MediaPlayer.EventListener) {
        listeners[event]?.remove(listener)
    }

    /** Playback listeners hear of it on the main thread, after the call that caused it returned. */
    private fun playback(block: (MediaPlayer.PlaybackEventListener) -> Unit) = main.post {
        listeners[MediaPlayer.Event.PLAYBACK].orEmpty().toList().filterIsInstance<MediaPlayer.PlaybackEventListener>().forEach(block)
    }

    private fun moveTo(next: MediaPlayer.PlayerState) {
        state = next
        playback { it.onStateChanged(next, null) }
    }

    override fun replaceCurrentItem(resource: MediaResource) {
        this.resource = resource
        position = 0
        playback { it.onReplaceMediaPlayerItem() }
        moveTo(MediaPlayer.PlayerState.INITIALIZED)
    }

    override fun prepareToPlay() {
        if (resource == null) return
        moveTo(MediaPlayer.PlayerState.PREPARED)
        playback { it.onPrepared() }
    }

    override fun play() {
        if (state == MediaPlayer.PlayerState.PREPARED || state == MediaPlayer.PlayerState.PAUSED || state == MediaPlayer.PlayerState.READY) {
            moveTo(MediaPlayer.PlayerState.PLAYING)
            playback { it.onPlayStart() }
        }
    }

    override fun pause() {
        if (state == MediaPlayer.PlayerState.PLAYING) moveTo(MediaPlayer.PlayerState.PAUSED)
    }

    /**
     * This stub only stores the position, with no range check and no events. Primetime's player
     * seeks asynchronously and reports the seek to its seek listeners.
     */
    override fun seek(position: Long) {
        this.position = position
    }

    override fun reset() {
        resource = null
        position = 0
        moveTo(MediaPlayer.PlayerState.IDLE)
    }

    override fun release() {
        resource = null
        state = MediaPlayer.PlayerState.RELEASED
        listeners.clear()
    }

    companion object {
        @JvmStatic
        fun create(context: Context): MediaPlayer = DefaultMediaPlayer(context)
    }
}

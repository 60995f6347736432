/*
 * Adds paging to the base queue: when the play index comes within duration2 tracks of the end, it
 * asks trackSource for more, drops the tracks already played and appends the new page. Only the
 * latest load is held in pendingLoad. Repeat-all is not offered. Public edits and shuffle depend
 * on the loaded and hasTracks flags.
 */
package com.garlemex.sdk.internal.playqueue

import com.garlemex.sdk.internal.ca.model.Action
import com.garlemex.sdk.internal.ca.model.MediaSession
import com.garlemex.sdk.internal.ca.model.RepeatMode2
import com.garlemex.sdk.internal.core.playback.RequestHandler
import com.garlemex.sdk.internal.core.playback.ResultCallback

internal class PagedPlayQueue(
    private val trackSource: RequestHandler,
    tracks: List<MediaSession>?,
) : BasePlayQueue(tracks) {

    // Fetching more tracks
    private fun fetchMoreTracks() {
        val currentIndex = index
        // With lastIndex 9 and duration2 3, fetching starts at index 6; an empty queue has
        // lastIndex -1 and index -1, so it fetches at once.
        if (currentIndex >= queue.lastIndex - duration2) {
            // The previous load's action runs before a new one replaces it.
            pendingLoad?.run()
            pendingLoad = trackSource.handle(object : ResultCallback {
                // Failures are dropped; a later skip near the end requests again.
                override fun onError(error: Throwable) {}
                override fun onSuccess(tracks: List<MediaSession>) {
                    updateUpcomingTracks()
                    // The unchecked insert lets a page land even while isPlaying3 is false.
                    insertTracksUnchecked(tracks, -1)
                }
            })
        }
    }

    private var pendingLoad: Action? = null

    // Drops the tracks up to and including the current one
    private fun updateUpcomingTracks() {
        if (index !in queue.indices) return
        tracks = tracks.drop(index + 1).toMutableList()
        originalTracks = originalTracks.drop(index + 1).toMutableList()
    }

    // Handle page data fetching
    override fun skipTo(index: Int): MediaSession? {
        // setRepeat and setMuted also reach this override, so every skip checks whether to fetch.
        val next = super.skipTo(index)
        fetchMoreTracks()
        return next
    }

    private var loaded = false

    override val isBuffering2: Boolean
        get() = endless

    // Expose paging capabilities
    override val isPlaying3: Boolean
        get() = loaded

    private val availableRepeatModes =
        listOf(RepeatMode2.REPEAT_MODE_NONE, RepeatMode2.REPEAT_MODE_ONE)

    override val repeatModes: List<RepeatMode2> get() = availableRepeatModes

    private val endless = true

    private var hasTracks = false

    override val isRepeating2: Boolean
        get() = hasTracks

    // Overriding preloading behavior
    private var preloadDuration: Int = PlayQueueConstants.PRELOAD_DURATION

    override fun removeAt(duration: Int) {
        this.preloadDuration = duration
    }

    override val duration2: Int
        get() = preloadDuration

    // Track disposal
    override fun clear() {
        super.clear()
        pendingLoad?.run()
        pendingLoad = null
    }

    override fun disableRepeatOne() {
        // Turns repeat-one off entirely instead of switching to repeat-all
        if (current == RepeatMode2.REPEAT_MODE_ONE) enqueue(RepeatMode2.REPEAT_MODE_NONE)
    }

    // Start load(s) immediately
    init {
        // Runs after preloadDuration and pendingLoad are initialized above it; before them,
        // duration2 would read 0.
        fetchMoreTracks()
    }
}

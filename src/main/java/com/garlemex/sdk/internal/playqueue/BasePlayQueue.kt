/*
 * Keeps an ordered list of media sessions with a play index, a repeat mode and a shuffle flag, and
 * reports each change to subscribers. Two lists are kept: tracks is the play order, and
 * originalTracks is the unshuffled order, which edits mirror so that shuffle can be undone. The
 * getters work out the current track (next), the upcoming one (state) and whether neighbours exist
 * from index and repeat mode on every read. Mutating methods capture next and state before the
 * edit, fix index afterwards, then emit a StreamConfig that flags which of the two changed.
 */
package com.garlemex.sdk.internal.playqueue

import com.garlemex.sdk.internal.ca.model.MediaSession
import com.garlemex.sdk.internal.ca.model.RepeatMode2
import com.garlemex.sdk.internal.core.playback.QueueSnapshot
import com.garlemex.sdk.internal.core.playback.StreamConfig
import com.garlemex.sdk.internal.core.playback.TrackPair
import com.garlemex.sdk.internal.core.playback.ext.ExtendedPlaybackController
import com.garlemex.sdk.internal.core.util.Disposable
import com.garlemex.sdk.internal.core.util.DisposableBag
import com.garlemex.sdk.internal.core.util.Publisher2

internal open class BasePlayQueue(
    tracks: List<MediaSession>?,
) : ExtendedPlaybackController {

    /**
     * Play order. setShuffle2 shuffles it in place, and when shuffle ends it is replaced by a copy
     * of originalTracks.
     */
    @set:JvmName("setTrackList")
    protected var tracks = mutableListOf<MediaSession>()

    /**
     * Insertion order. It follows tracks position for position while unshuffled, and only gets
     * appended to while shuffled.
     */
    protected var originalTracks = mutableListOf<MediaSession>()

    private val isPlaying: Boolean = true

    override val isPlaying3: Boolean
        get() = isPlaying

    /**
     * -1 while the queue has no current track.
     */
    private var playIndex: Int = -1

    private var exhausted: Boolean = false

    final override var index: Int
        get() = playIndex
        @JvmName("setPlayIndex") private set(value) { playIndex = value }

    override val isRepeating2: Boolean
        get() = tracks.isNotEmpty()

    private var repeatMode: RepeatMode2 = RepeatMode2.REPEAT_MODE_NONE

    final override val current: RepeatMode2
        get() = repeatMode

    private var preloadThreshold = -1

    override val duration2: Int
        get() = preloadThreshold

    /**
     * True when computeNextIndex points at a track, so false at the end without repeat-all and
     * false on an empty queue.
     */
    override val isMuted: Boolean
        get() = isInRange(computeNextIndex())

    override val isLoading: Boolean
        get() = isInRange(computePreviousIndex())

    final override val isPaused2: Boolean
        get() = shuffled

    override fun canSkipTo(targetIndex: Int): Boolean = isInRange(targetIndex)

    override fun onPlayed(callback: (ExtendedPlaybackController) -> Unit): Disposable {
        val d = positionListeners.subscribe(callback)
        subscriptions.add(d)
        return d
    }

    override val isBuffering2: Boolean
        get() = exhausted

    override val state: MediaSession?
        get() = trackAt(size)

    override val size: Int
        get() = computeNextIndex()

    override fun skipTo(index: Int): MediaSession? {
        // Only an index past the end emits a position reset. Negative indexes also fall back to 0,
        // but silently. An empty queue falls back to -1 instead. For example, with 3 tracks,
        // skipTo(5) emits and then sets index 0.
        if (index >= tracks.size) dispatchPositionReset(this)
        this.index = if (index < tracks.size && index >= 0) {
            index
        } else {
            if (tracks.isEmpty()) -1 else 0
        }
        return next
    }

    override val repeatModes: List<RepeatMode2> get() =
        listOf(RepeatMode2.REPEAT_MODE_NONE, RepeatMode2.REPEAT_MODE_ONE, RepeatMode2.REPEAT_MODE_ALL)

    override fun canRepeat(mode: RepeatMode2?): Boolean {
        // A null mode asks whether any choice exists at all, meaning more than one mode is
        // offered.
        return mode?.let(repeatModes::contains) ?: (repeatModes.size > 1)
    }

    override fun setRepeat(disableOneRepeat: Boolean): MediaSession? {
        if (disableOneRepeat) disableRepeatOne()
        // Steps back through computePreviousIndex. At index 0 without repeat-all this gives -1,
        // which skipTo silently turns into 0.
        return skipTo(computePreviousIndex())
    }

    override fun onError(callback: (StreamConfig) -> Unit): Disposable {
        val handle = queueListeners.subscribe(callback)
        subscriptions.add(handle)
        return handle
    }

    override fun setMuted(mute: Boolean): MediaSession? {
        if (mute) disableRepeatOne()
        // Under repeat-one the upcoming index is the current one, so passing true first leaves
        // repeat-one and lets the skip move; past the end, skipTo emits the position reset and
        // goes to 0.
        return skipTo(computeNextIndex())
    }

    override fun clear() {
        // Disposes every subscription handed out by the subscribe methods; the tracks stay as they
        // are.
        subscriptions.disposeAll()
    }

    override fun setIndex(at: Int) {
        // Edits are ignored while isPlaying3 is false.
        if (!isPlaying3) return

        // Captured before the edit, so the change flags compare the old and new current and
        // upcoming tracks.
        val oldCurrent = next
        val oldUpcoming = state

        if (!isInRange(at)) return

        val track = tracks[at]

        tracks.removeAt(at)
        // remove drops the first equal entry of originalTracks, wherever it sits.
        originalTracks.remove(track)

        // With [A,B,C] at index 2, removing 2 or 0 gives index 1, and removing 1 keeps index 1,
        // now C; removing the only track gives -1.
        if (at == index && at == tracks.size || at < index) {
            index--
        }

        dispatchQueueChange(
                StreamConfig(
                        tracks = tracks,
                        currentTrackChanged = next != oldCurrent,
                        nextTrackChanged = state != oldUpcoming
                ))
    }

    override val queue: List<MediaSession>
        get() = tracks

    override fun subscribe(callback: (TrackPair) -> Unit): Disposable {
        val disposable = repeatListeners.subscribe(callback)
        subscriptions.add(disposable)
        return disposable
    }

    override fun onTrackChanged(callback: (QueueSnapshot) -> Unit): Disposable {
        val disposable = shuffleListeners.subscribe(callback)
        subscriptions.add(disposable)
        return disposable
    }

    override fun move(from: Int, to: Int) {
        if (!isPlaying3) return

        val oldCurrent = next
        val oldUpcoming = state

        // from must be a valid index of tracks, or the list access throws.
        val trackToMove = tracks[from]
        tracks.removeAt(from)
        tracks.add(to, trackToMove)

        // Update index in case the move has changed it
        when {
            index in (from + 1)..to -> index -= 1 // forward move without the playing one
            index in to..<from -> index += 1 // backward move without the playing one
            index == from -> index = to // move the playing one
        }

        // Synchronize to original tracks
        if (!shuffled) {
            originalTracks.removeAt(from)
            originalTracks.add(to, trackToMove)
        }

        dispatchQueueChange(
                StreamConfig(
                        tracks = tracks,
                        currentTrackChanged = next != oldCurrent,
                        nextTrackChanged = state != oldUpcoming
                ))
    }

    override fun setTracks(tracks: List<MediaSession>) {
        if (!isPlaying3) return
        insertAll(tracks, at = -1)
    }

    override val next: MediaSession?
        get() = trackAt(index)

    override val position2: Int
        get() {
            // Index before the current one, or -1 at the first track or in an empty queue.
            val position = index - 1
            return if (position >= 0) {
                position
            } else {
                -1
            }
        }

    private var shuffled: Boolean = false

    override fun setShuffle2(shuffle: Boolean): Boolean {
        if (!isRepeating2) return false
        if (shuffled == shuffle) return false

        // oldCurrent holds the upcoming track, not the playing one; it feeds nextTrackChanged.
        val oldCurrent = state
        shuffled = shuffle
        val next = this.next

        if (shuffle) {
            // After shuffling, the playing track moves to the front, so it keeps playing at index
            // 0 with the rest in random order.
            tracks.shuffle()
            tracks.remove(next)
            tracks.add(0, next!!)
            index = 0
        } else {
            // A copy of originalTracks, so later edits don't touch the saved order; indexOf finds
            // the playing track again by equality.
            tracks = originalTracks.toMutableList()
            index = tracks.indexOf(next)
        }

        dispatchShuffleChange(shuffle)
        // The playing track is the same either way, so only the upcoming track can differ.
        dispatchQueueChange(
                StreamConfig(
                        tracks = tracks,
                        currentTrackChanged = false,
                        nextTrackChanged = oldCurrent != state
                ))
        return true

    }

    override fun insertAll(mediaSessions: List<MediaSession>, at: Int) {
        if (!isPlaying3) return
        insertTracksUnchecked(mediaSessions, at)
    }

    /**
     * Each publisher backs one subscribe method: repeat changes go out through subscribe, shuffle
     * through onTrackChanged, queue edits through onError and resets past the end through
     * onPlayed.
     */
    private val repeatListeners = Publisher2<TrackPair>()

    private val shuffleListeners = Publisher2<QueueSnapshot>()

    private val queueListeners = Publisher2<StreamConfig>()

    private val positionListeners = Publisher2<ExtendedPlaybackController>()

    /**
     * Collects every handle the subscribe methods return, so clear can dispose them together.
     */
    private val subscriptions = DisposableBag()

    /**
     * Runs after the property initializers above it, so the lists and publishers exist here. A
     * non-empty list starts at index 0, while null or empty leaves -1.
     */
    init {
        if (tracks != null) {
            this.tracks.addAll(tracks)
            this.originalTracks = this.tracks.toMutableList()
            if (this.tracks.isNotEmpty()) index = 0
        }
    }

    private fun isInRange(position: Int): Boolean {
        return (position >= 0 && position < tracks.size)
    }

    private fun computeNextIndex(): Int {
        // Repeat-all wraps from the last index to 0, repeat-one stays put, and otherwise the
        // result is index+1, which can fall past the end; with 3 tracks at index 2 these give 0, 2
        // or 3.
        return if (repeatMode == RepeatMode2.REPEAT_MODE_ALL && index == queue.lastIndex) 0 else {
            if (repeatMode == RepeatMode2.REPEAT_MODE_ONE) index else index + 1
        }
    }

    private fun computePreviousIndex(): Int {
        // Repeat-all at index 0 wraps to the last index, which is 2 for 3 tracks; otherwise the
        // result is index-1.
        val index = if (repeatMode == RepeatMode2.REPEAT_MODE_ALL && index == 0) tracks.size else index
        return index - 1
    }

    private fun trackAt(index: Int): MediaSession? {
        if (!isInRange(index)) return null
        return tracks[index]
    }

    /**
     * Here repeat-one becomes repeat-all; subclasses can override the target mode.
     */
    open fun disableRepeatOne() {
        if (repeatMode == RepeatMode2.REPEAT_MODE_ONE) {
            enqueue(RepeatMode2.REPEAT_MODE_ALL)
        }
    }

    /**
     * The repeat event goes out even when the mode is unchanged. A queue event follows only when
     * the upcoming index moved: going from NONE to ONE at index 1 of 3 moves it from 2 to 1.
     */
    override fun enqueue(repeat: RepeatMode2) {
        val prevIndex = index
        val prevNextIndex = computeNextIndex()

        val previous = repeatMode
        this.repeatMode = repeat

        dispatchRepeatChange(previous, repeat)

        if (prevIndex != this.index || prevNextIndex != computeNextIndex()) {
            dispatchQueueChange(
                    StreamConfig(tracks = tracks, prevIndex != this.index, prevNextIndex != computeNextIndex()))
        }
    }

    override fun removeAt(duration: Int) {
        // Only stores the value that duration2 reports.
        this.preloadThreshold = duration
    }

    private fun dispatchQueueChange(c: StreamConfig) {
        queueListeners.emit(c)
    }

    private fun dispatchPositionReset(c: ExtendedPlaybackController) {
        positionListeners.emit(c)
    }

    private fun dispatchRepeatChange(old: RepeatMode2, new: RepeatMode2) {
        repeatListeners.emit(TrackPair(tracks, old, new))
    }

    /**
     * Skips the isPlaying3 check. -1 appends, and while shuffled the new tracks go to the end of
     * originalTracks, since positions there don't match tracks.
     */
    protected fun insertTracksUnchecked(tracks: List<MediaSession>, at: Int) {
        val prevCurrent = next
        val oldCurrent = state

        val at2 = if (at == -1) this.tracks.size else at
        this.tracks.addAll(at2, tracks)
        if (!shuffled) {
            this.originalTracks.addAll(at2, tracks)
        }  else {
            this.originalTracks.addAll(tracks)
        }

        when {
            // An insert at or before the current index shifts it by the count, so index 2 plus 3
            // tracks at 1 gives 5; an empty queue starts at 0.
            at2 <= index -> index += tracks.size
            index == -1 -> index = 0
        }

        dispatchQueueChange(
                StreamConfig(
                        tracks = this.tracks,
                        currentTrackChanged = next != prevCurrent,
                        nextTrackChanged = state != oldCurrent
                ))
    }

    private fun dispatchShuffleChange(newValue: Boolean) {
        shuffleListeners.emit(QueueSnapshot(tracks, newValue))
    }
}

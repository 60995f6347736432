/*
 * Wraps a replaceable ExtendedPlaybackController and forwards each overridden member to whichever
 * controller is current, so callers can keep one reference while the underlying player changes.
 * setPlayer first carries the outgoing player's repeat mode over to the incoming one and then
 * switches the reference. Every call made after that goes to the new player. The reference is a
 * plain var, and nothing here synchronises reads and writes across threads.
 */
package com.garlemex.sdk.internal.c.playerimpl

import com.garlemex.sdk.internal.core.playback.QueueSnapshot
import com.garlemex.sdk.internal.core.playback.StreamConfig
import com.garlemex.sdk.internal.core.playback.TrackPair
import com.garlemex.sdk.internal.ca.model.MediaSession
import com.garlemex.sdk.internal.ca.model.RepeatMode2
import com.garlemex.sdk.internal.core.playback.ext.ExtendedPlaybackController
import com.garlemex.sdk.internal.core.util.Disposable

public class DelegatingPlayer(initialPlayer: ExtendedPlaybackController) : ExtendedPlaybackController {

    /**
     * This is the target of all forwarding. It starts as initialPlayer and changes only through
     * setPlayer.
     */
    private var player: ExtendedPlaybackController = initialPlayer

    public fun getPlayer(): ExtendedPlaybackController = player

    /**
     * The argument player is read before the assignment, so the mode is copied from the outgoing
     * player; if the two lines were swapped, the new player would copy from itself. For example,
     * if the old player is in REPEAT_MODE_ONE and the new player lists REPEAT_MODE_ALL, the new
     * player receives REPEAT_MODE_ALL.
     */
    public fun setPlayer(newPlayer: ExtendedPlaybackController) {
        copyRepeatMode(player, newPlayer)
        player = newPlayer
    }

    private fun copyRepeatMode(existingPlayer: ExtendedPlaybackController,
                               newPlayer: ExtendedPlaybackController) {
        // repeat-one is carried over as repeat-all
        val repeatModeToSet = if (existingPlayer.current == RepeatMode2.REPEAT_MODE_ONE)
            RepeatMode2.REPEAT_MODE_ALL
        else
            existingPlayer.current
        // The mode is applied only if newPlayer lists it in repeatModes. Otherwise the new player
        // keeps whatever mode it already had.
        if (repeatModeToSet != null && newPlayer.repeatModes.contains(repeatModeToSet)) {
            // The mode is sent through enqueue, the same member the wrapper forwards for repeat
            // modes. When the old player's current is null, nothing is sent.
            newPlayer.enqueue(repeatModeToSet)
        }
    }

    /**
     * Each call reads the reference again through getPlayer, so a swap made with setPlayer takes
     * effect on the very next call.
     */
    override fun skipTo(index: Int): MediaSession? {
        return getPlayer().skipTo(index)
    }

    /**
     * The Disposable comes from the player that was current at subscription time. A later
     * setPlayer does not move the listener, and it stays registered on the earlier player until
     * disposed.
     */
    override fun subscribe(listener: (TrackPair) -> Unit): Disposable {
        return getPlayer().subscribe(listener)
    }

    override fun enqueue(repeatMode2: RepeatMode2) {
        getPlayer().enqueue(repeatMode2)
    }

    override fun removeAt(index: Int) {
        getPlayer().removeAt(index)
    }

    override val isBuffering2: Boolean get() {
        return getPlayer().isBuffering2
    }

    override fun canRepeat(repeatMode: RepeatMode2?): Boolean {
        return getPlayer().canRepeat(repeatMode)
    }

    override fun move(fromIndex: Int, toIndex: Int) {
        getPlayer().move(fromIndex, toIndex)
    }

    override fun setShuffle2(shuffle: Boolean): Boolean {
        return getPlayer().setShuffle2(shuffle)
    }

    override val isLoading: Boolean get() {
        return getPlayer().isLoading
    }

    override val state: MediaSession? get() {
        return getPlayer().state
    }

    override fun onTrackChanged(listener: (QueueSnapshot) -> Unit): Disposable {
        return getPlayer().onTrackChanged(listener)
    }

    override fun onPlayed(listener: (ExtendedPlaybackController) -> Unit): Disposable {
        return getPlayer().onPlayed(listener)
    }

    override fun onError(listener: (StreamConfig) -> Unit): Disposable {
        return getPlayer().onError(listener)
    }

    override fun canSkipTo(index: Int): Boolean {
        return getPlayer().canSkipTo(index)
    }

    override fun insertAll(items: List<MediaSession>, index: Int) {
        getPlayer().insertAll(items, index)
    }

    override val next: MediaSession? get() {
        return getPlayer().next
    }

    override fun setTracks(tracks: List<MediaSession>) {
        getPlayer().setTracks(tracks)
    }

    override val repeatModes: List<RepeatMode2> get() {
        return getPlayer().repeatModes
    }

    override fun setRepeat(repeat: Boolean): MediaSession? {
        return getPlayer().setRepeat(repeat)
    }

    override val isPlaying3: Boolean get() {
        return getPlayer().isPlaying3
    }

    override val index: Int get() {
        return getPlayer().index
    }

    override val size: Int get() {
        return getPlayer().size
    }

    override val isPaused2: Boolean get() {
        return getPlayer().isPaused2
    }

    override fun setIndex(index: Int) {
        getPlayer().setIndex(index)
    }

    override val isRepeating2: Boolean get() {
        return getPlayer().isRepeating2
    }

    /**
     * current is the repeat mode that copyRepeatMode reads from the outgoing player during
     * setPlayer.
     */
    override val current: RepeatMode2? get() {
        return getPlayer().current
    }

    override val duration2: Int get() {
        return getPlayer().duration2
    }

    override fun setMuted(muted: Boolean): MediaSession? {
        return getPlayer().setMuted(muted)
    }

    override val queue: List<MediaSession> get() {
        return getPlayer().queue
    }

    override val position2: Int get() {
        return getPlayer().position2
    }

    override fun clear() {
        getPlayer().clear()
    }

    override val isMuted: Boolean get() {
        return getPlayer().isMuted
    }
}

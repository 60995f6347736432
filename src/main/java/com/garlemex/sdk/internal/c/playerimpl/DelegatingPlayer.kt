package com.garlemex.sdk.internal.c.playerimpl

import com.garlemex.sdk.internal.common.model.ErrorReason
import com.garlemex.sdk.internal.ca.model.MediaSession
import com.garlemex.sdk.internal.ca.model.RepeatMode2
import com.garlemex.sdk.internal.core.playback.ext.ExtendedPlaybackController
import com.garlemex.sdk.internal.player.transition.QueueEntry
import com.garlemex.sdk.internal.core.util.Disposable

/**
 * Every override reads the current player at call time, so a swap through setPlayer affects the
 * very next call.
 */
public class DelegatingPlayer(initialPlayer: ExtendedPlaybackController) : ExtendedPlaybackController {

    private var player: ExtendedPlaybackController = initialPlayer

    public fun getPlayer(): ExtendedPlaybackController = player

    /**
     * The repeat mode is copied before the field is reassigned, so it is read from the outgoing
     * player and applied to the incoming one.
     */
    public fun setPlayer(newPlayer: ExtendedPlaybackController) {
        copyRepeatMode(player, newPlayer)
        player = newPlayer
    }

    private fun copyRepeatMode(existingPlayer: ExtendedPlaybackController,
                               newPlayer: ExtendedPlaybackController) {
        // repeat-one is carried over as repeat-all
        val repeatModeToSet = if (existingPlayer.getCurrent() == RepeatMode2.REPEAT_MODE_ONE)
            RepeatMode2.REPEAT_MODE_ALL
        else
            existingPlayer.getCurrent()
        // The mode is applied only if newPlayer lists it in getTracks(). Otherwise the new player
        // keeps whatever mode it already had.
        if (newPlayer.getTracks().contains(repeatModeToSet)) {
            // In this class, enqueue with a RepeatMode2 is the call that applies the mode.
            newPlayer.enqueue(repeatModeToSet)
        }
    }

    override fun skipTo(index: Int): MediaSession {
        return getPlayer().skipTo(index)
    }

    override fun subscribe(listener: (Boolean) -> Unit): Disposable {
        return getPlayer().subscribe(listener)
    }

    override fun enqueue(repeatMode2: RepeatMode2) {
        getPlayer().enqueue(repeatMode2)
    }

    override fun removeAt(index: Int) {
        getPlayer().removeAt(index)
    }

    override fun isBuffering(): Boolean {
        return getPlayer().isBuffering()
    }

    override fun canSetRepeatMode(repeatMode: RepeatMode2): Boolean {
        return getPlayer().canSetRepeatMode(repeatMode)
    }

    override fun move(fromIndex: Int, toIndex: Int) {
        getPlayer().move(fromIndex, toIndex)
    }

    override fun setShuffle(shuffle: Boolean): Boolean {
        return getPlayer().setShuffle(shuffle)
    }

    override fun isLoading(): Boolean {
        return getPlayer().isLoading()
    }

    override fun getState(): MediaSession {
        return getPlayer().getState()
    }

    override fun onTrackChanged(listener: (MediaSession) -> Unit): Disposable {
        return getPlayer().onTrackChanged(listener)
    }

    override fun onPlayed(listener: (MediaSession) -> Unit): Disposable {
        return getPlayer().onPlayed(listener)
    }

    override fun onError(listener: (ErrorReason) -> Unit): Disposable {
        return getPlayer().onError(listener)
    }

    override fun canSkipTo(index: Int): Boolean {
        return getPlayer().canSkipTo(index)
    }

    override fun insertAll(items: List<QueueEntry>, index: Int) {
        getPlayer().insertAll(items, index)
    }

    override fun getNext(): MediaSession? {
        return getPlayer().getNext()
    }

    override fun setTracks(tracks: List<RepeatMode2>) {
        getPlayer().setTracks(tracks)
    }

    override fun getTracks(): List<RepeatMode2> {
        return getPlayer().getTracks()
    }

    override fun setRepeat(repeat: Boolean): MediaSession {
        return getPlayer().setRepeat(repeat)
    }

    override fun isPlaying(): Boolean {
        return getPlayer().isPlaying()
    }

    override fun getIndex(): Int {
        return getPlayer().getIndex()
    }

    override fun getSize(): Int {
        return getPlayer().getSize()
    }

    override fun isPaused(): Boolean {
        return getPlayer().isPaused()
    }

    override fun setIndex(index: Int) {
        getPlayer().setIndex(index)
    }

    override fun isRepeating2(): Boolean {
        return getPlayer().isRepeating2()
    }

    override fun getCurrent(): RepeatMode2 {
        return getPlayer().getCurrent()
    }

    override fun getDuration(): Int {
        return getPlayer().getDuration()
    }

    override fun setMuted(muted: Boolean): MediaSession {
        return getPlayer().setMuted(muted)
    }

    override fun getQueue(): List<RepeatMode2> {
        return getPlayer().getQueue()
    }

    override fun getPosition(): Int {
        return getPlayer().getPosition()
    }

    override fun clear() {
        getPlayer().clear()
    }

    override fun isMuted(): Boolean {
        return getPlayer().isMuted()
    }
}

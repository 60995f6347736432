package com.garlemex.sdk.internal.core.player

import com.garlemex.sdk.internal.ca.model.Action
import com.garlemex.sdk.internal.ca.model.MediaSession

import deezer.kustomexport.KustomExport

@KustomExport
interface Player2 {
    val position: Long

    /**
     * Set position
     * @return true if the position was set, false otherwise
     */
    fun seek(position: Long): Boolean
    /**
     * Bounds of the playable positions; PositionRange does not check that start precedes end.
     */
    val range: PositionRange

    /**
     * Open a player session
     * @param session the session to be opened
     * @param listener to be notified of the status of the reproduction
     * @return an [Action] that can be used to close the session
     */
    fun open(session: MediaSession, listener: PlaybackListener): Action
}

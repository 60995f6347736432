/*
 * Resolves a smart track list by running its id through a KeyedExecutor. Each loaded RawTrack is
 * mapped to a RawReadableTrackCandidate before the caller's callback sees the task.
 */
package com.garlemex.sdk.internal.c.resolve

import com.garlemex.sdk.internal.core.concurrent.mapList
import com.garlemex.sdk.internal.loaders.mapped.KeyedExecutor
import com.garlemex.sdk.internal.playable.RawReadableTrackCandidate
import com.garlemex.sdk.internal.playable.ReadableTrackCandidate
import com.garlemex.sdk.internal.track.RawTrack
import com.garlemex.sdk.player.model.SmartTrackListDeezerPlayable
import java.util.concurrent.FutureTask

/**
 * Resolver for [SmartTrackListDeezerPlayable].
 */
internal class SmartTrackListResolver(private val playlistService: KeyedExecutor) :
    PlayableResolver<SmartTrackListDeezerPlayable, List<ReadableTrackCandidate<RawTrack>>>{

    /**
     * The cast assumes the executor's task yields an Iterable of RawTrack, and the mapped task is
     * what callback receives. The !! throws NullPointerException if execute returns null.
     */
    override fun resolve(playable: SmartTrackListDeezerPlayable, callback: (FutureTask<*>) -> FutureTask<*>): FutureTask<*> =
        playlistService.execute(playable.id) { task ->
        // wrap each loaded track into a readable track candidate
        @Suppress("UNCHECKED_CAST")
        callback((task as FutureTask<Iterable<RawTrack>>).mapList { RawReadableTrackCandidate(it) })
    }!!

}

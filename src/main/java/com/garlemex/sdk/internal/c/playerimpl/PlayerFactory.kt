/*
 * Builds the exported playback object: the given controller is wrapped in a DelegatingPlayer and
 * passed with the two other players to MediaPlayer2, and the result is returned typed as the
 * aliased PlaybackController.
 */
package com.garlemex.sdk.internal.c.playerimpl

import com.garlemex.sdk.internal.player.MediaPlayer2 as ChunkPlayer
import com.garlemex.sdk.internal.core.playback.ext.ExtendedPlaybackController
import com.garlemex.sdk.internal.core.player.Player2
import com.garlemex.sdk.internal.core.playerimpl.MediaPlayer2
import com.garlemex.sdk.internal.player.transition.PlaybackController as MediaPlayer

import deezer.kustomexport.KustomExport

@KustomExport
public class PlayerFactory {

    public fun create(player: ExtendedPlaybackController,
                      concatenatingPlayer: Player2,
                      chunkExoPlayer: ChunkPlayer): MediaPlayer {
        // This MediaPlayer2 is the core.playerimpl class; the ChunkPlayer parameter type is a
        // different MediaPlayer2 that is imported under an alias.
        return MediaPlayer2(DelegatingPlayer(player),
                concatenatingPlayer,
                chunkExoPlayer)
    }
}

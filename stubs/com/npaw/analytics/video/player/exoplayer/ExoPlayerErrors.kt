// Stand-in for the NPAW analytics SDK com.npaw (not served; the tree holds only its ExoPlayer adapter and a few internals):
// how a player error is reported: fatal while nothing played yet, otherwise as a plain error.
package com.npaw.analytics.video.player.exoplayer

import com.google.android.exoplayer2.PlaybackException
import com.npaw.analytics.video.player.PlayerAdapter

fun handleExoPlayerError(adapter: PlayerAdapter<*>, error: PlaybackException, playerError: String, errorName: String) {
    if (adapter.flagsState.isJoined) {
        adapter.fireError(playerError, errorName, error.message, error)
    } else {
        adapter.fireFatalError(playerError, errorName, error.message, error)
    }
}

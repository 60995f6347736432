/*
 * Turns player state into a stream of ad progress snapshots. A one-second ticker and the player
 * listener both push Unit signals into one channel, and each signal maps to the current ad group,
 * index and playing flag, or null outside ads. Upstream work runs on the player's application
 * looper thread.
 */
package de.cyletra.vp2gen.zenvotor

import android.os.Handler
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import de.cyletra.vp2gen.zenvotor.model.AdProgress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * Implements a Flow that emits [AdProgress] every second. If the playback state or the
 * tracks from exoplayer change, it will also be emitted immediately.
 */
fun Player.adProgress(): Flow<AdProgress?> =
    channelFlow {
            val listener = createPlayerListener(this)
            addListener(listener)

            launch {
                while (isActive) {
                    // send suspends while the buffer is full, unlike the listener's trySend, which
                    // drops the signal instead.
                    send(Unit)
                    delay(1000L)
                }
            }

            // Removing the listener on close stops a cancelled collection from leaving it attached
            // to the player.
            awaitClose { removeListener(listener) }
        }
        .map {
            when {
                !isPlayingAd -> null
                else -> {
                    AdProgress(currentAdGroupIndex, currentAdIndexInAdGroup, isPlaying)
                }
            }
        }
        .flowOn(Handler(applicationLooper).asCoroutineDispatcher())

private fun createPlayerListener(scope: ProducerScope<Unit>) =
    object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            scope.trySend(Unit)
        }

        override fun onTracksChanged(tracks: Tracks) {
            scope.trySend(Unit)
        }
    }

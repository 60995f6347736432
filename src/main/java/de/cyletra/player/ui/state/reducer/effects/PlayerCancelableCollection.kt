/*
 * Registry of signal channels grouped by cancel id; cancelling an id drops its group and signals
 * then cancels each channel in it.
 */
package de.cyletra.player.ui.state.reducer.effects

import kotlinx.coroutines.channels.Channel
import java.util.concurrent.CancellationException

internal class PlayerCancelableCollection {
    private val channelsById = mutableMapOf<PlayerCancelId, MutableSet<Channel<Any>>>()

    fun cancel(id: PlayerCancelId) {
        channelsById.remove(id)?.forEach { channel ->
            channel.trySend(Unit)
            channel.cancel(CancellationException())
        }
    }

    fun addChannel(id: PlayerCancelId, channel: Channel<Any>) {
        // getOrElse does not store the new set, so it is written back below.
        val channels = channelsById.getOrElse(id) { mutableSetOf() }
        channels.add(channel)
        channelsById[id] = channels
    }

    fun removeChannel(id: PlayerCancelId, channel: Channel<Any>) {
        channelsById[id]?.remove(channel)
    }
}

/*
 * Adds id-based cancellation to player effects: a Run effect's actions are forwarded through a
 * channelFlow until a signal channel registered under the id fires, and cancelEffect fires all
 * channels for an id. None and Send effects pass through unregistered.
 */
package de.cyletra.player.ui.state.reducer.effects

import de.cyletra.player.ui.state.reducer.PlayerEffect
import java.util.concurrent.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * Single instance shared by every call here, so the same id from different callers reaches the
 * same channels.
 */
internal val cancelableCollection = PlayerCancelableCollection()

fun <Action> cancelEffect(id: Any): PlayerEffect<Action> {
    cancelableCollection.cancel(PlayerCancelId(id))
    return PlayerEffect.none()
}

fun <Action> PlayerEffect<Action>.cancellable(id: Any, cancelInFlight: Boolean): PlayerEffect<Action> {
    // With cancelInFlight, earlier effects under this id are stopped before the new one registers,
    // so they do not keep running beside it.
    if (cancelInFlight) {
        cancelableCollection.cancel(PlayerCancelId(id))
    }
    return when (this) {
        is PlayerEffect.None<Action> -> this
        is PlayerEffect.Send<Action> -> this
        is PlayerEffect.Run<Action> -> {
            // Rendezvous channel: the trySend in cancel only lands if this collector is already
            // waiting; otherwise the channel cancel that follows ends it.
            val cancel = Channel<Any>(Channel.RENDEZVOUS)
            cancelableCollection.addChannel(PlayerCancelId(id), cancel)

            val actions = this.actions
            PlayerEffect.Run(
                channelFlow<Action> {
                    // Closes the producer once the first cancel signal arrives
                    launch {
                        try {
                            cancel
                                .consumeAsFlow()
                                .take(1)
                                .collect()

                            close()
                        } catch (e: CancellationException) {
                            this@channelFlow.cancel(e)
                        }
                    }

                    launch {
                        try {
                            actions.collect {
                                send(it)
                            }
                            close()
                        } catch (e: CancellationException) {
                            this@channelFlow.cancel(e)
                        }
                    }

                    // Runs when the flow closes or is cancelled, dropping the signal channel from
                    // the registry.
                    awaitClose {
                        MainScope().launch {
                            cancelableCollection.removeChannel(PlayerCancelId(id), cancel)
                        }
                    }
                }
            )
        }
    }
}

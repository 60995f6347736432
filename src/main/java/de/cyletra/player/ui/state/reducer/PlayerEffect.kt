package de.cyletra.player.ui.state.reducer

import de.cyletra.player.ui.state.di.current
import de.cyletra.player.ui.state.di.withEscapedDependenciesInContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.map

/**
 * Sealed, so the `when` in map must cover every subtype. Adding a subtype stops it compiling until
 * map and merge handle it.
 */
sealed interface PlayerEffect<Action> {

    /**
     * A simple single dispatch of [action] to the [PlayerReducer].
     *
     * @param action the [Action] that should ultimately be delivered to the [PlayerReducer]
     */
    data class Send<Action>(val action: Action) : PlayerEffect<Action>

    /**
     * A side effect that performs some asynchronous work and produces a flow of [Action]s.
     * For convenience there is a helper with [Collector]
     *
     * @param actions The flow of actions to send
     */
    data class Run<Action>(val actions: Flow<Action>) : PlayerEffect<Action> {

        /**
         * A context in which asynchronous work can be performed.
         */
        class Collector<Action>(private val sender: suspend (action: Action) -> Unit) {
            /**
             * Suspends until the sender returns. From run this is the channelFlow's send, which
             * waits while the channel buffer is full.
             */
            suspend fun send(action: Action) {
                sender.invoke(action)
            }
        }
    }

    /**
     * A side effect that does nothing. For convenience
     */
    class None<Action> : PlayerEffect<Action>

    /**
     * Transforms the [Action] of this side effect into another [Action].
     *
     * @param block A transform block
     * @return An effect with a different [Action] type.
     */
    fun <B> map(block: (Action) -> B): PlayerEffect<B> {
        /**
         * Run maps lazily: block runs on each action only as the flow is collected, and again on
         * each new collection.
         */
        return when (this) {
            is None -> None()
            is Send -> Send(block(this.action))
            is Run -> Run(this.actions.map(block))
        }
    }

    companion object {

        /**
         * A helper function to create an effect that does nothing.
         *
         * @return A nothing effect
         */
        fun <Action> none(): PlayerEffect<Action> {
            // Each call makes a new None. Callers match it with `is`, not by equality.
            return None()
        }

        /**
         * A helper function to create an effect that produces a single [action] when run.
         *
         * @param action The action to send.
         */
        fun <Action> send(action: Action): PlayerEffect<Action> {
            return Send(action = action)
        }

        /**
         * A helper function to create an effect that produces zero or more actions when run. Aka, this is the same
         * function as 'send', but lets you send multiple actions if necessary
         *
         * @param block The block that sends its actions through a [Run.Collector]
         */
        fun <Action> run(block: suspend Run.Collector<Action>.() -> Unit): PlayerEffect<Action> {
            // Captured now, when the effect is built. The flow body runs only later, when some
            // other coroutine collects it.
            val dependencies = current()
            // channelFlow lets block send from child coroutines it launches. Each collection runs
            // block again from the start.
            val flow = channelFlow {
                withEscapedDependenciesInContext(dependencies) {
                    // ::send is the channelFlow scope's send, so collector sends go straight into
                    // the flow.
                    val collector = Run.Collector(::send)
                    block.invoke(collector)
                }
            }
            return Run(actions = flow)
        }
    }
}

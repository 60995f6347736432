@file:JvmName("PlayerEffectKt")

package de.cyletra.player.ui.state.reducer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge as mergeFlows

/**
 * Merges this effect and [other] into a single effect.
 */
fun <Action> PlayerEffect<Action>.merge(other: PlayerEffect<Action>): PlayerEffect<Action> {
    // Fast Paths
    // If this is a none, return the other
    if (this is PlayerEffect.None) return other
    // If the other is a none, return this
    if (other is PlayerEffect.None) return this

    // If both are a send
    if (this is PlayerEffect.Send && other is PlayerEffect.Send) {
        // Two sends become one Run that emits this action, then the other, in that order.
        val actions: Flow<Action> = flowOf(this.action, other.action)
        return PlayerEffect.Run(actions)
    }

    // Mid Paths
    // If this is a send but the other is a run
    if (this is PlayerEffect.Send && other is PlayerEffect.Run<Action>) {
        // kotlinx merge collects both flows at once, so the send's action is not guaranteed to
        // come before the run's actions.
        return mergeSendAndRun(this, other)
    }

    // Swapped so the Send is always the first argument of mergeSendAndRun.
    if (this is PlayerEffect.Run && other is PlayerEffect.Send<Action>) {
        return mergeSendAndRun(other, this)
    }

    // Slow path. Merge Action flow.
    if (this is PlayerEffect.Run && other is PlayerEffect.Run) {
        // Actions from the two runs interleave in whatever order they arrive.
        val actions: Flow<Action> = mergeFlows(this.actions, other.actions)
        return PlayerEffect.Run(actions = actions)
    }

    // Reached only by a PlayerEffect subtype not handled above.
    throw IllegalStateException("Trying to merge an unsupported Effect Type")
}

private fun <Action> mergeSendAndRun(
    runnable: PlayerEffect.Send<Action>,
    run: PlayerEffect.Run<Action>
): PlayerEffect<Action> {
    val actions: Flow<Action> = mergeFlows(flowOf(runnable.action), run.actions)
    return PlayerEffect.Run(actions)
}

fun <Action> mergeAll(effects: List<PlayerEffect<Action>>): PlayerEffect<Action> {
    // reduce throws on an empty list. A single effect is returned as is.
    return effects.reduce { acc, effect -> acc.merge(effect) }
}

fun <Action> mergeAll(vararg effects: PlayerEffect<Action>): PlayerEffect<Action> {
    return mergeAll(listOf(*effects))
}

/*
 * Fires when the player's current position, taken as whole seconds, equals any value given to
 * anyOf. A null state, no selection or no match gives false; DwellSecond extends it and overrides
 * both methods.
 */
package de.cyletra.vp2gen.broker.trigger

import de.cyletra.vp2gen.model.meta.State

open class Second : StateTrigger() {
    private var selectedSeconds: IntArray? = null

    open fun anyOf(vararg seconds: Int): Second {
        selectedSeconds = seconds
        return this
    }

    override fun match(state: State?): Boolean {
        // The position is compared only after toInt(), so it must equal a selected value exactly.
        state?.let { it.playerState.currentPosition.toInt() }?.let { s ->
                selectedSeconds?.let { array ->
                    array.forEach { selectedSecond ->
                        if (selectedSecond == s)
                            return true
                    }
                }

        }
        return false
    }
}

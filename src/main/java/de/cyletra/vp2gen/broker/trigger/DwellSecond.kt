/*
 * Fires when the player's dwell time equals any second given to anyOf; it keeps its own selection
 * apart from Second's, and a null state or no selection gives false.
 */
package de.cyletra.vp2gen.broker.trigger

import de.cyletra.vp2gen.model.meta.State

class DwellSecond : Second() {
    private var selectedSeconds: IntArray? = null
    override fun anyOf(vararg seconds: Int): DwellSecond {
        selectedSeconds = seconds
        return this
    }

    override fun match(state: State?): Boolean {
        state?.let {
            it.playerState.dwellTime.let { s ->
                selectedSeconds?.forEach { selectedSecond ->
                    if (selectedSecond == s)
                        return true
                }
            }
        }
        return false
    }
}

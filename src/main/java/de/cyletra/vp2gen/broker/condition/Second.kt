/*
 * Matches the playback position, truncated to Int, against either a set of exact values or a
 * modulo interval. A configured modulo takes precedence over selected seconds, and with neither
 * set the condition never matches.
 */
package de.cyletra.vp2gen.broker.condition

import de.cyletra.vp2gen.model.meta.PlayerState

class Second : AbstractCondition {

    companion object {

        fun between(start: Int, end: Int): Second {
            val condition = Second()
            // The span must be positive and under 600; otherwise no values are stored and the
            // condition never matches. between(5, 8) stores 5, 6, 7 and 8, both ends included.
            if (start < end && end - start < 10 * 60) {
                condition.selectedSeconds = (start..end).toList().toIntArray()
            }
            return condition
        }

        fun anyOf(vararg seconds: Int): Second {
            val condition = Second()
            condition.selectedSeconds = seconds
            return condition
        }

        fun modulo(second: Int, excludeZero: Boolean = true): Second {
            val condition = Second()
            condition.moduloSecond = second
            condition.moduloExcludeZero = excludeZero
            return condition
        }

    }

    private var selectedSeconds: IntArray? = null
    private var moduloSecond: Int? = null
    private var moduloExcludeZero: Boolean = true

    private fun checkModulo(currentSecond: Int, modSecond: Int): Boolean =
        when {
            // With the default exclusion, modulo(5) matches 5, 10 and 15 but not 0.
            moduloExcludeZero && currentSecond == 0 -> false //means second zero is excluded
            else -> currentSecond % modSecond == 0
        }


    override suspend fun isMet(state: PlayerState?): Boolean {
        if (state == null) return false
        val currentPosition = state.currentPosition.toInt()
        return when {
            moduloSecond != null -> {
                checkModulo(
                    currentSecond = currentPosition,
                    modSecond = moduloSecond ?: return false
                )
            }

            selectedSeconds != null -> {
                currentPosition in selectedSeconds!!
            }

            else -> false
        }
    }

}

/*
 * Scales a linear volume by a decibel change and clamps the result to 0..1.
 */
package com.garlemex.sdk.internal.core.util

import kotlin.math.max
import kotlin.math.min

object DecibelConverter {

    /**
     * Rounds to digits decimal places by scaling by 10^digits. kotlin.math.round rounds a tie to
     * the even neighbour.
     */
    private fun roundTo(value: Float, digits: Int): Float {
        var multiplier = 1.0
        repeat(digits) { multiplier *= 10 }
        return (kotlin.math.round(value * multiplier) / multiplier).toFloat()
    }

    /**
     * The factor is 10^((newDb-oldDb)/20), rounded to 6 places. With oldVolume 0.5 and a change
     * from 0 to 6 dB, 10^0.3 rounds to 1.995262, giving 0.997631. A change from 0 to 20 dB gives a
     * factor of 10, which clamps to 1.
     */
    fun decibelsToVolume(oldVolume: Float, oldDb: Float, newDb: Float): Float {
        return max(
            0F,
            min(
                1F,
                oldVolume *
                        roundTo(
                            Math.pow(10.0, ((newDb - oldDb) / 20F).toDouble())
                                .toFloat(),
                            6),
            ),
        )
    }
}

/*
 * Eases progress with 6t² − 8t³ + 3t⁴, which maps 0 to 0 and 1 to 1; t = 0.5 gives 0.6875.
 */
package de.seltato.everest.animation

import android.view.animation.Interpolator

class MaterialInterpolator : Interpolator {
    override
    fun getInterpolation(value: Float): Float {
        return (6 * Math.pow(value.toDouble(), 2.0) - 8 * Math.pow(value.toDouble(), 3.0)
                + 3 * Math.pow(value.toDouble(), 4.0)).toFloat()
    }
}

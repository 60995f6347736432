/*
 * Resolves color resources through the app context and darkens a color by lowering its HSL
 * lightness.
 */
package de.seltato.everest.util

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import de.seltato.everest.EverestApp

import timber.log.Timber

object ColorUtil {

    fun getColor(color: Int): Int {
        return ContextCompat.getColor(EverestApp.getAppContext(), color)
    }

    fun darkenColor(color: Int, alpha: Int, amount: Float): Int {
        val hsvColor = FloatArray(3)
        ColorUtils.colorToHSL(color, hsvColor) // convert to hsl
        Timber.d("show: color: " + color)

        // Lightness runs from 0 to 1, so an amount of 0.2 takes 0.5 to 0.3; the alpha argument
        // then replaces the color's own alpha.
        hsvColor[2] = hsvColor[2] - amount
        return ColorUtils.setAlphaComponent(ColorUtils.HSLToColor(hsvColor), alpha)
    }
}

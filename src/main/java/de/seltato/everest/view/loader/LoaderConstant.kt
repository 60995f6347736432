/*
 * Shared defaults that LoaderController copies once when it is constructed.
 */
package de.seltato.everest.view.loader

import android.graphics.Color

object LoaderConstant {
    var scale = 1.0f
    val startOffset = 0
    val shaderEnabled = false

    val backgroundColor = Color.rgb(245, 245, 245)
}

/*
 * Holds a width and a height as two plain integer values.
 */
package de.elletec.plus.ui.mobile.magazine.common.coil

internal data class PixelSize(
    val width: Int,
    val height: Int,
)

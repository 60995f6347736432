/*
 * Pairs a drawable resource id with a scale factor; both fields stay mutable.
 */
package de.elletec.plus.ui.common.watch.livetv

data class DrawableWithScale(
    var resId: Int,
    var scale: Float,
)

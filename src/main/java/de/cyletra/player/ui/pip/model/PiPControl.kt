/*
 * Describes one control by icon resource, label, control type and request code.
 */
package de.cyletra.player.ui.pip.model

data class PiPControl(
    val iconDrawableRes: Int,
    val iconLabel: String,
    val controlType: Int,
    val requestCode: Int,
)

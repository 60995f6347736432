/*
 * Sealed ControlClicked subtype; its subclasses, such as UltraQualitySelected, must share this
 * package and module.
 */
package de.cyletra.vp2gen

sealed class QualitySelected : ControlClicked()

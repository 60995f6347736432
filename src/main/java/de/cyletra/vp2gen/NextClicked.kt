/*
 * ControlClicked singleton with no payload, matched purely by type.
 */
package de.cyletra.vp2gen

data object NextClicked : ControlClicked()

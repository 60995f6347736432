/*
 * Sealed Event branch that the field-less control click objects extend.
 */
package de.cyletra.vp2gen

sealed class ControlClicked : Event

/*
 * Stateless ControlClicked event; every reference is the same data object instance.
 */
package de.cyletra.vp2gen

data object StopClicked : ControlClicked()

/*
 * ControlClicked singleton with no fields; every reference is the same instance.
 */
package de.cyletra.vp2gen

data object PauseClicked : ControlClicked()

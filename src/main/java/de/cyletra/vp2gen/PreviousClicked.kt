/*
 * Stateless ControlClicked event as a data object, so it prints by its name.
 */
package de.cyletra.vp2gen

data object PreviousClicked : ControlClicked()

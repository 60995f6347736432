/*
 * Stateless ControlClicked event carrying no data, held as one data object instance.
 */
package de.cyletra.vp2gen

data object RewindClicked : ControlClicked()

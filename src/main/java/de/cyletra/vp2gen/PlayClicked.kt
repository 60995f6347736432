/*
 * Field-less ControlClicked singleton, so a type match needs no data.
 */
package de.cyletra.vp2gen

data object PlayClicked : ControlClicked()

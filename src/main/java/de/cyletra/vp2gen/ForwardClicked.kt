/*
 * ControlClicked singleton with no data, so matching its type is enough.
 */
package de.cyletra.vp2gen

data object ForwardClicked : ControlClicked()

/*
 * Stateless ControlClicked event as a data object; toString yields its plain name.
 */
package de.cyletra.vp2gen

data object SkipAdClicked : ControlClicked()

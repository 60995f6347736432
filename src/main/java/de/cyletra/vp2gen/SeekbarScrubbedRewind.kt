/*
 * Stateless ControlClicked counterpart to SeekbarScrubbedForward, held as one data object.
 */
package de.cyletra.vp2gen

data object SeekbarScrubbedRewind : ControlClicked()

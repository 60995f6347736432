/*
 * Stateless ControlClicked event as one data object, paired with SeekbarScrubbedRewind.
 */
package de.cyletra.vp2gen

data object SeekbarScrubbedForward : ControlClicked()

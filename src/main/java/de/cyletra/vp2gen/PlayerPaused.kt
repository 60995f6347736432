/*
 * A stateless singleton Event whose data-object toString prints its name.
 */
package de.cyletra.vp2gen

data object PlayerPaused : Event

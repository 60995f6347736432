/*
 * Event singleton with no payload; its equality and toString come from the data object.
 */
package de.cyletra.vp2gen

public data object BeforeNonLinearAdStart : Event

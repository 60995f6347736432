/*
 * Event singleton with no fields; the data object gives it value-style equals and toString.
 */
package de.cyletra.vp2gen

public data object BeforeContentStart : Event

/*
 * Event with no payload, declared as a data object for a readable toString.
 */
package de.cyletra.vp2gen

public data object AfterVideoFinished : Event

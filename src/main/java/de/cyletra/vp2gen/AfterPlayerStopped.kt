/*
 * Event singleton with no fields, so any two references to it compare equal.
 */
package de.cyletra.vp2gen

public data object AfterPlayerStopped : Event

/*
 * Event singleton with no fields, so it carries no cause or error code to inspect.
 */
package de.cyletra.vp2gen

public data object AdLoadFailed : Event

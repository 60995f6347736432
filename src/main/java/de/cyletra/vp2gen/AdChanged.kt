/*
 * Event singleton with no fields; as a data object, its toString prints just its name.
 */
package de.cyletra.vp2gen

public data object AdChanged : Event

/*
 * Stateless Event as a data object, unlike the Event data classes that carry fields.
 */
package de.cyletra.vp2gen

data object VideoFinished : Event

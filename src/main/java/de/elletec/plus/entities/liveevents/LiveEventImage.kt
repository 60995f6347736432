/*
 * Gives a live event image's source URL its own inline type.
 */
package de.elletec.plus.entities.liveevents

@JvmInline
value class LiveEventImage(val sourceUrl: String)

/*
 * Enumerates five live event categories, including OTHER.
 */
package de.elletec.plus.functionality.watch.liveevent.entities

enum class LiveEventType {
    CONCERT,
    FOOTBALL,
    MOTORSPORT,
    AMERICAN_FOOTBALL,
    OTHER
}

/*
 * Pairs the home and away team names of a live event.
 */
package de.elletec.plus.functionality.watch.liveevent.entities

data class LiveEventTeams(
    val home: String,
    val away: String
)

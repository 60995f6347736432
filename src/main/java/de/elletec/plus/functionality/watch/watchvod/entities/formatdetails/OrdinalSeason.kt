/*
 * Numbered season holding an id, an optional title override and its episode count.
 */
package de.elletec.plus.functionality.watch.watchvod.entities.formatdetails

data class OrdinalSeason(
    val id: String,
    val titleOverride: String?,
    val ordinal: Int,
    val numberOfEpisodes: Int
)

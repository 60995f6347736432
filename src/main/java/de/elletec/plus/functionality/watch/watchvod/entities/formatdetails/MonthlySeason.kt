/*
 * Season identified by month, holding an id and the number of episodes it contains.
 */
package de.elletec.plus.functionality.watch.watchvod.entities.formatdetails

data class MonthlySeason(
    val id: String,
    val month: Int,
    val numberOfEpisodes: Int
)

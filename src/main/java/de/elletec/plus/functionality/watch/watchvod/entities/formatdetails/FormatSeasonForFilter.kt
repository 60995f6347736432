/*
 * Pairs an episode filter with an untyped episode list, so readers must cast each element
 * themselves.
 */
package de.elletec.plus.functionality.watch.watchvod.entities.formatdetails

data class FormatSeasonForFilter(
    val formatEpisodeFilter: FormatEpisodeFilter,
    val episodes: List<Any>
)

/*
 * Pairs one episode filter with its episodes, typed as a FormatSeasonEpisodeFilter.
 */
package de.elletec.plus.functionality.watch.watchvod.entities.formatdetails

data class EpisodesByFilter(
    val formatEpisodeFilter: FormatEpisodeFilter,
    val episodes: List<VideoFormatEpisode>
) : FormatSeasonEpisodeFilter

/*
 * Episode filter by season number with an optional title override; both values are nullable and
 * mutable.
 */
package de.elletec.plus.functionality.watch.watchvod.entities.formatdetails

data class FormatEpisodeFilterOrdinal(var titleOverride: String?, var season: Int?) : FormatEpisodeFilter

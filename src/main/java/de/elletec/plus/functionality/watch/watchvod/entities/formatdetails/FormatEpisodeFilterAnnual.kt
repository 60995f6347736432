/*
 * Episode filter by year and month; both values are nullable and mutable, so either may be unset
 * or changed later.
 */
package de.elletec.plus.functionality.watch.watchvod.entities.formatdetails

data class FormatEpisodeFilterAnnual(var year: Int?, var month: Int?) : FormatEpisodeFilter

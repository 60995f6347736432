package de.elletec.plus.functionality.watch.watchvod.entities.formatdetails

/**
 * The seasons of a format that runs by month, grouped by year.
 */
data class SeasonInformationAnnual(
    val years: List<SeriesYear>,
) : SeasonInformation

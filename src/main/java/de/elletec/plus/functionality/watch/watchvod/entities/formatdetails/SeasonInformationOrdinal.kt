package de.elletec.plus.functionality.watch.watchvod.entities.formatdetails

/**
 * The numbered seasons of a format, in the order the API lists them.
 */
data class SeasonInformationOrdinal(
    val ordinalSeasons: List<OrdinalSeason>,
) : SeasonInformation

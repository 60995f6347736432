/*
 * Period variant that names a season id, with an optional title override and an integer period.
 */
package de.elletec.plus.entities.videodetails

data class SeasonPeriod(
    val seasonId: String,
    val titleOverride: String?,
    val period: Int
) : Period

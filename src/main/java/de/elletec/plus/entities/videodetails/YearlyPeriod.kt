/*
 * Period variant that gives a season id with an integer year and month.
 */
package de.elletec.plus.entities.videodetails

data class YearlyPeriod(
    val seasonId: String,
    val year: Int,
    val month: Int
) : Period

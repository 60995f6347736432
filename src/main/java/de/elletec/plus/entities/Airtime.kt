/*
 * Value holder for an allowed flag plus start and end hours as strings.
 */
package de.elletec.plus.entities

data class Airtime(
    val isAllowed: Boolean,
    val allowedPeriodStartHour: String,
    val allowedPeriodEndHour: String,
)

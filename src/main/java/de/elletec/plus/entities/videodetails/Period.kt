package de.elletec.plus.entities.videodetails

/**
 * Period a season belongs to.
 *
 * @see [SeasonPeriod]
 * @see [YearlyPeriod]
 * @see [PeriodNone]
 */
sealed interface Period

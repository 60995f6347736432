package de.elletec.plus.entities.videodetails

/**
 * Marks the absence of a period.
 */
object PeriodNone : Period

package de.elletec.plus.entities.common

/**
 * Data class required by AirtimeDialog to show its content correctly.
 *
 * @property isGuest              Whether the user is a guest.
 * @property allowedPeriodStartHour Allowed time for accurate hour window start.
 * @property allowedPeriodEndHour   Allowed time for accurate hour window end.
 */
data class AirtimeDialogParams(val isGuest: Boolean, val allowedPeriodStartHour: String, val allowedPeriodEndHour: String, val isFallback: Boolean)

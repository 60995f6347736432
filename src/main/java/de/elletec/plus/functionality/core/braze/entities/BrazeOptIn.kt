package de.elletec.plus.functionality.core.braze.entities

/**
 * Each flag is nullable, keeping null distinct from false.
 */
data class BrazeOptIn(
    val marketingEmails: Boolean?,
    val insiderEmails: Boolean?,
    val bertelsmannDataTransfer: Boolean?,
)

package de.elletec.plus.functionality.tracking.consent.data.sourcepoint.model

/**
 * Configuration for SourcePoint consent management.
 *
 * @param accountId SourcePoint account ID
 * @param propertyId SourcePoint property ID
 * @param propertyName Property name from SourcePoint console
 */
data class SourcePointConfig(
    val accountId: Int,
    val propertyId: Int,
    val propertyName: String
)

/*
 * Serializable account record: a required id plus an optional profile, which is null when omitted.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.Serializable

@Serializable
data class Account(
    val id: String,
    val profile: Profile? = null,
)

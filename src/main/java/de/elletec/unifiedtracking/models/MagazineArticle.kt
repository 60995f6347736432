/*
 * Serializable article reference: a required id and an optional preview flag, null when absent.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.Serializable

@Serializable
data class MagazineArticle(
    val id: String,
    val preview: Boolean? = null
)

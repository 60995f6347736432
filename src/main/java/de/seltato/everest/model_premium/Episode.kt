/*
 * Pairs an episode id with its headline, both empty by default.
 */
package de.seltato.everest.model_premium

data class Episode (
        val id: String = "",
        val headline: String = ""
)

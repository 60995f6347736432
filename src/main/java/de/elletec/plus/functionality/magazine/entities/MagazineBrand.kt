/*
 * Brand record with issues, categories, logos and optional visuals, serializable through Java
 * serialization.
 */
package de.elletec.plus.functionality.magazine.entities

import java.io.Serializable

data class MagazineBrand(
    val rrn: String,
    val name: String,
    val description: String,
    val issues: List<TeaserItem.Issue>?,
    val categories: List<String>,
    val limited: Boolean,
    val logoLight: String,
    val logoDark: String,
    val visualLandscapeSuperWide: String?,
    val visualLandscapeWide: String?,
    val visualPortrait: String?,
) : Serializable {
    companion object {
        /**
         * Placeholder brand with blank strings, no categories, null issues and limited false; the
         * optional visuals are blank strings, not null.
         */
        fun empty() = MagazineBrand(
            rrn = "",
            name = "",
            description = "",
            issues = null,
            categories = emptyList(),
            limited = false,
            logoLight = "",
            logoDark = "",
            visualLandscapeSuperWide = "",
            visualLandscapeWide = "",
            visualPortrait = "",
        )
    }
}

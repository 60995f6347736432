/*
 * One search hero teaser; subtitle, tag and images may be null, and hasMediaAccess is false unless
 * set.
 */
package de.elletec.plus.functionality.search.entities

import de.elletec.plus.entities.common.MediaType

data class SearchHeroTeaser(
    val title: String,
    val subtitle: String?,
    val id: String,
    val tag: String?,
    val images: String?,
    val type: MediaType,
    val isFavorite: Boolean,
    val hasMediaAccess: Boolean = false,
)

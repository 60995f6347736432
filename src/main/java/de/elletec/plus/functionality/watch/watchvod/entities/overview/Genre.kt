package de.elletec.plus.functionality.watch.watchvod.entities.overview

/**
 * A genre to filter an overview by; the key is what the API filters on.
 */
data class Genre(
    val name: String,
    val key: String? = null,
)

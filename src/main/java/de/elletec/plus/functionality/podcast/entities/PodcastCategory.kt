/*
 * A podcast category; only orderWeight and id lack defaults and must be given.
 */
package de.elletec.plus.functionality.podcast.entities

data class PodcastCategory(
    val canonicalPath: String? = null,
    val canonicalUrl: String? = null,
    val orderWeight: Int,
    val title: String? = null,
    val id: String
)

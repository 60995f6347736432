/*
 * Holds one external hero entry as read from the GraphQL response: id, title, url and images are
 * required, and the text fields are optional.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

data class HeroExternal(
    val id: String,
    val title: String,
    val subtitle: String?,
    val description: String?,
    val url: String,
    val heroImages: HeroImages,
) : Fragment.Data {
    data class HeroImages(
        val portraitUrl: String,
        val landscapeUrl: String,
        val logoUrl: String?,
    )
}

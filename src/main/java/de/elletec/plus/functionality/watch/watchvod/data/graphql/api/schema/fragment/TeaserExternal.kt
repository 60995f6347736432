/*
 * Holds an external teaser's fields as fragment data: the strings are required apart from
 * subtitle, description and logo, which may be null.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

data class TeaserExternal(
  val id: String,
  val title: String,
  val subtitle: String?,
  val externalTeaserDescription: String?,
  val url: String,
  val externalTeaserImages: ExternalTeaserImages
) : Fragment.Data {
  data class ExternalTeaserImages(
    val portraitUrl: String,
    val landscapeUrl: String,
    val logoUrl: String?
  )
}

/*
 * Holds a magazine issue teaser as a GraphQL fragment result, with the issue's dates, image,
 * special flag and the brand's name.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

data class TeaserMagazineIssue(
  val rrn: String,
  val title: String,
  val magazineIssueImage: String,
  val publicationDate: String,
  val publicationEndDate: String?,
  val special: Boolean,
  val brand: Brand,
) : Fragment.Data {
  data class Brand(
    val name: String,
  )
}

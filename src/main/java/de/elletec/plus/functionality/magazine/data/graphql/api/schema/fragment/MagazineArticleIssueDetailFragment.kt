/*
 * Holds a required rrn string and a brand whose typename and detail fragment come from one JSON
 * object.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

data class MagazineArticleIssueDetailFragment(
  val rrn: String,
  val brand: Brand
) : Fragment.Data {
  data class Brand(
    val __typename: String,
    val magazineArticleBrandDetailFragment: MagazineArticleBrandDetailFragment
  )
}

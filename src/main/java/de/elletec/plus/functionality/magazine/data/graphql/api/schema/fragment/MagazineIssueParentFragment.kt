/*
 * Holds an issue's parent brand: its GraphQL __typename plus the base brand fields as a nested
 * fragment.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

data class MagazineIssueParentFragment(
  val brand: Brand
) : Fragment.Data {
  data class Brand(
    val __typename: String,
    val magazineBrandBaseFragment: MagazineBrandBaseFragment
  )
}

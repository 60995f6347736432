/*
 * Holds a magazine brand's issue list as read from a GraphQL response; each item pairs its
 * __typename with four non-null fragment objects.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

data class MagazineBrandIssuesFragment(
  val brandIssues: BrandIssues,
) : Fragment.Data {
  data class BrandIssues(
    val brandIssueItems: List<BrandIssueItem>,
  )

  data class BrandIssueItem(
    val __typename: String,
    val magazineIssueBaseFragment: MagazineIssueBaseFragment,
    val magazineIssueParentFragment: MagazineIssueParentFragment,
    val magazineIssueImageFragment: MagazineIssueImageFragment,
    val magazineArticleIssueDetailFragment: MagazineArticleIssueDetailFragment,
  )
}

/*
 * Holds an article's issue: its GraphQL __typename plus that issue's article fields as a nested
 * fragment.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

data class MagazineArticleIssuesFragment(
  val issue: Issue
) : Fragment.Data {
  data class Issue(
    val __typename: String,
    val magazineIssueArticlesFragment: MagazineIssueArticlesFragment
  )
}

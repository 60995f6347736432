/*
 * Holds the article's required parent object, with its typename and an issue detail fragment from
 * one JSON object.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

data class MagazineArticleParentFragment(
  /**
   * Parent of article
   */
  val articleParent: ArticleParent
) : Fragment.Data {
  data class ArticleParent(
    val __typename: String,
    val magazineArticleIssueDetailFragment: MagazineArticleIssueDetailFragment
  )
}

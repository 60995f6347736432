/*
 * Holds an issue's articles: an articles object with a list of items, each carrying its __typename
 * and three article fragments.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

public data class MagazineIssueArticlesFragment(
  public val articles: Articles,
) : Fragment.Data {
  public data class Articles(
    public val issueArticleItems: List<IssueArticleItem>,
  )

  public data class IssueArticleItem(
    public val __typename: kotlin.String,
    public val magazineArticleBaseFragment: MagazineArticleBaseFragment,
    public val magazineArticleStageFragment: MagazineArticleStageFragment,
    public val magazineArticleImageFragment: MagazineArticleImageFragment,
  )
}

/*
 * Holds a teaser as __typename plus three fragments, each parsed from the same JSON object rather
 * than from keys of their own.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

data class MagazineArticleTeaserFragment(
  val __typename: String,
  val magazineArticleBaseFragment: MagazineArticleBaseFragment,
  val magazineArticleParentFragment: MagazineArticleParentFragment,
  val magazineArticleTeaserImageFragment: MagazineArticleTeaserImageFragment,
) : Fragment.Data

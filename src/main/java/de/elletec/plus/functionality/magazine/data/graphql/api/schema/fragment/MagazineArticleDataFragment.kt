/*
 * Holds an article's content list, where each entry carries its GraphQL __typename plus three
 * non-null fragment objects.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

data class MagazineArticleDataFragment(
  val content: List<Content>,
) : Fragment.Data {
  data class Content(
    val __typename: String,
    val contentFragment: ContentFragment,
    val recursiveContentFragment: RecursiveContentFragment,
    val magazineRecipeContentFragment: MagazineRecipeContentFragment,
  )
}

/*
 * Holds one parsed content node: its __typename and type, plus one holder per inline fragment that
 * is non-null only when that fragment was read, each carrying a children list of nested fragments.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineArticleContentType

data class RecursiveContentFragment(
  val __typename: String,
  val type: MagazineArticleContentType,
  val onMagazineArticleBox: OnMagazineArticleBox?,
  val onMagazineArticleList: OnMagazineArticleList?,
  val onMagazineArticleRecipe: OnMagazineArticleRecipe?,
) : Fragment.Data {
  data class Child(
    val __typename: String,
    val contentFragment: ContentFragment,
  )

  data class OnMagazineArticleBox(
    val children: List<Child>,
  )

  data class Child1(
    val __typename: String,
    val contentFragment: ContentFragment,
  )

  data class OnMagazineArticleList(
    val children: List<Child1>,
  )

  /**
   * Recipe children carry both a recipe fragment and a ContentFragment, parsed from the same JSON
   * object.
   */
  data class Child2(
    val __typename: String,
    val magazineRecipeContentFragment: MagazineRecipeContentFragment,
    val contentFragment: ContentFragment,
  )

  data class OnMagazineArticleRecipe(
    val children: List<Child2>,
  )
}

/*
 * Holds one parsed recipe content item: its __typename and content type, plus an ingredient-list
 * or step-list part that the response adapter fills only when __typename matches that type. Child
 * and Child1 have the same shape, one for each list.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineArticleContentType

data class MagazineRecipeContentFragment(
  val __typename: String,
  val type: MagazineArticleContentType,
  val onMagazineArticleRecipeIngredientList: OnMagazineArticleRecipeIngredientList?,
  val onMagazineArticleRecipeStepList: OnMagazineArticleRecipeStepList?
) : Fragment.Data {
  data class OnMagazineArticleRecipeIngredientList(
    val children: List<Child>
  )

  data class OnMagazineArticleRecipeStepList(
    val children: List<Child1>
  )

  data class Child(
    val __typename: String,
    val contentFragment: ContentFragment
  )

  data class Child1(
    val __typename: String,
    val contentFragment: ContentFragment
  )
}

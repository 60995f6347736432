/*
 * Describes the response of looking up a magazine article by path: the magazineArticleByPath
 * field, fed by the path variable, returns a non-null article read through five MagazineArticle
 * fragments. The fragments are listed separately but share the same type condition, so for an
 * article response each of them applies and their fields merge into one object. Unlike the lookup
 * by rrn, this selection has no issues fragment.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.selections.MagazineArticleBaseFragmentSelections
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.selections.MagazineArticleDataFragmentSelections
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.selections.MagazineArticleImageFragmentSelections
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.selections.MagazineArticleParentFragmentSelections
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.selections.MagazineArticleStageFragmentSelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineArticle

object GetMagazineArticleByPathQuerySelections {
  /**
   * __typename is selected first so each fragment's condition can be checked against it; since
   * every possible type here is MagazineArticle, a response typed MagazineArticle satisfies all
   * five, while any other typename would satisfy none.
   */
  private val __fragmentSelections = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
        typeCondition = "MagazineArticle",
        possibleTypes = listOf("MagazineArticle")
    ).selections(MagazineArticleBaseFragmentSelections.selections).build(),
    CompiledFragment.Builder(
        typeCondition = "MagazineArticle",
        possibleTypes = listOf("MagazineArticle")
    ).selections(MagazineArticleStageFragmentSelections.selections).build(),
    CompiledFragment.Builder(
        typeCondition = "MagazineArticle",
        possibleTypes = listOf("MagazineArticle")
    ).selections(MagazineArticleImageFragmentSelections.selections).build(),
    CompiledFragment.Builder(
        typeCondition = "MagazineArticle",
        possibleTypes = listOf("MagazineArticle")
    ).selections(MagazineArticleParentFragmentSelections.selections).build(),
    CompiledFragment.Builder(
        typeCondition = "MagazineArticle",
        possibleTypes = listOf("MagazineArticle")
    ).selections(MagazineArticleDataFragmentSelections.selections).build()
  )

  /**
   * The path value comes from the operation variable named path; the field is non-null, so a null
   * article in the response breaks the declared type.
   */
  private val __articleByPathSelections = listOf(
    CompiledField.Builder(
        name = "magazineArticleByPath",
        type = MagazineArticle.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder("path", CompiledVariable("path")).build()
    ))
    .selections(__fragmentSelections)
    .build()
  )

  val selections: List<CompiledSelection> = __articleByPathSelections
}

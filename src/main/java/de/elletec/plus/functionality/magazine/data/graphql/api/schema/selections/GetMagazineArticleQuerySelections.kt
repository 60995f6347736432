/*
 * Describes the full response of looking up a magazine article by its rrn: the magazineArticle
 * field returns a non-null article read through six MagazineArticle fragments. It matches the
 * by-path article lookup fragment for fragment and adds the issues fragment. Each fragment has the
 * same single possible type, so all six apply together whenever __typename is MagazineArticle, and
 * their fields merge into one object.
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
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.selections.MagazineArticleIssuesFragmentSelections
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.selections.MagazineArticleParentFragmentSelections
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.selections.MagazineArticleStageFragmentSelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineArticle

object GetMagazineArticleQuerySelections {
  /**
   * Adding or dropping a fragment here changes which fields are requested and parsed for every
   * article read with this selection.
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
    ).selections(MagazineArticleDataFragmentSelections.selections).build(),
    CompiledFragment.Builder(
        typeCondition = "MagazineArticle",
        possibleTypes = listOf("MagazineArticle")
    ).selections(MagazineArticleIssuesFragmentSelections.selections).build()
  )

  /**
   * rrn is bound from the operation variable of the same name; the article field is non-null, so a
   * null article in the response breaks the declared type instead of yielding an empty result.
   */
  private val __articleSelections = listOf(
    CompiledField.Builder(
        name = "magazineArticle",
        type = MagazineArticle.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder("rrn", CompiledVariable("rrn")).build()
    ))
    .selections(__fragmentSelections)
    .build()
  )

  /**
   * Public entry point; it refers to the same list as the private article selections.
   */
  val selections: List<CompiledSelection> = __articleSelections
}

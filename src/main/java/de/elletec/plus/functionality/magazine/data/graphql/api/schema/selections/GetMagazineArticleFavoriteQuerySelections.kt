/*
 * Describes the response of reading only the favorite flag of an article looked up by its rrn
 * variable; it mirrors the by-path lookup except for the field and argument.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineArticle

object GetMagazineArticleFavoriteQuerySelections {
  /**
   * The article is non-null but favorite is a nullable Boolean, so a response may carry null here.
   */
  private val __favoriteSelections = listOf(
    CompiledField.Builder(
        name = "favorite",
        type = GraphQLBoolean.type
    ).build()
  )

  private val __articleSelections = listOf(
    CompiledField.Builder(
        name = "magazineArticle",
        type = MagazineArticle.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder("rrn", CompiledVariable("rrn")).build()
    ))
    .selections(__favoriteSelections)
    .build()
  )

  val selections: List<CompiledSelection> = __articleSelections
}

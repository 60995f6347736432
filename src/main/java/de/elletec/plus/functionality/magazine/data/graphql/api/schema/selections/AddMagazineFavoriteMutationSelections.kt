/*
 * Describes the response of the magazineAddFavorite mutation: the field takes articleRrn from the
 * operation variable of the same name and returns a non-null result whose only selected field is
 * the non-null Boolean success.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineAddFavoriteResult

object AddMagazineFavoriteMutationSelections {
  private val __successSelections = listOf(
    CompiledField.Builder(
        name = "success",
        type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * The argument is bound to the variable by name, so the operation must declare articleRrn for
   * the value to be sent.
   */
  private val __addFavoriteSelections = listOf(
    CompiledField.Builder(
        name = "magazineAddFavorite",
        type = MagazineAddFavoriteResult.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder("articleRrn", CompiledVariable("articleRrn")).build()
    ))
    .selections(__successSelections)
    .build()
  )

  val selections: List<CompiledSelection> = __addFavoriteSelections
}

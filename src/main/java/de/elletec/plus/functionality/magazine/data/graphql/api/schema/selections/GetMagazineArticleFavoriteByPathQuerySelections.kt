/*
 * Describes the response of reading only the favorite flag of an article looked up by path, with
 * the path variable as the field argument.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineArticle

object GetMagazineArticleFavoriteByPathQuerySelections {
  /**
   * favorite has no notNull, so unlike the article itself it may be null in the response, and
   * readers have to handle that case.
   */
  private val __favoriteSelections = listOf(
    CompiledField.Builder(
        name = "favorite",
        type = GraphQLBoolean.type
    ).build()
  )

  private val __articleByPathSelections = listOf(
    CompiledField.Builder(
        name = "magazineArticleByPath",
        type = MagazineArticle.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder("path", CompiledVariable("path")).build()
    ))
    .selections(__favoriteSelections)
    .build()
  )

  val selections: List<CompiledSelection> = __articleByPathSelections
}

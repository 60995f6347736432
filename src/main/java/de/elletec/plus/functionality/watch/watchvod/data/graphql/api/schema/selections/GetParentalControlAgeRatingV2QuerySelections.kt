/*
 * Lists the one field the parental-control age-rating query reads: parentalControlAgeRatingV2 at
 * the root.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledCondition
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString

// Compiled selection set of the GetParentalControlAgeRatingV2 operation, field for field as its document reads.
object GetParentalControlAgeRatingV2QuerySelections {
  /**
   * The field is a scalar with no arguments, fragments or sub-selections, so the response is read
   * as a single key.
   */
  private val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("parentalControlAgeRatingV2", GraphQLString.type).build()
  )

  fun getSelections(): List<CompiledSelection> = __root
}

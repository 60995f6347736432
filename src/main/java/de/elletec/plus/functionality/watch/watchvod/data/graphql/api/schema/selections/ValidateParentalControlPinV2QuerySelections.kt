/*
 * Describes, as an Apollo compiled selection, a query with a single Boolean! field,
 * parentalControlValidatePinV2, whose one argument is read from the input variable.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean

public object ValidateParentalControlPinV2QuerySelections {
  /**
   * The field is a scalar, so the builder gets arguments but no nested selections; the result is
   * one non-null Boolean.
   */
  private val validatePinSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "parentalControlValidatePinV2",
            type = GraphQLBoolean.type.notNull()
        )
        .arguments(listOf(
          CompiledArgument.Builder(
              name = "input",
              value = CompiledVariable("input")
          ).build()
        ))
        .build()
    )

  public val __root: List<CompiledSelection> = validatePinSelections
}

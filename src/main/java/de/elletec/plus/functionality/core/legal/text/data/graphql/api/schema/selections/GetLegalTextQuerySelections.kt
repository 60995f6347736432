/*
 * Describes the shape of the legal text query as Apollo compiled fields. There is one nullable
 * root field, legalTextV2, which takes three arguments bound to the operation's variables and
 * selects six non-null fields. The field list matches the names read by
 * GetLegalTextQuery_ResponseAdapter, and the variable names match those written by
 * GetLegalTextQuery_VariablesAdapter.
 */
package de.elletec.plus.functionality.core.legal.text.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable

import de.elletec.plus.functionality.shared.core.graphql.schema.type.DateTime
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LegalText
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LegalTextCategory
import com.apollographql.apollo3.api.notNull

object GetLegalTextQuerySelections {
  /**
   * Every entry is wrapped in notNull(), matching the non-null properties that the response
   * adapter enforces with !!.
   */
  private val legalTextFields = listOf(
          CompiledField.Builder(
            name = "category",
            type = LegalTextCategory.type.notNull()
          )
            .build(),
          CompiledField.Builder(
            name = "createdAt",
            type = DateTime.type.notNull()
          )
            .build(),
          CompiledField.Builder(
            name = "data",
            type = GraphQLString.type.notNull()
          )
            .build(),
          CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
          )
            .build(),
          CompiledField.Builder(
            name = "releaseDate",
            type = DateTime.type.notNull()
          )
            .build(),
          CompiledField.Builder(
            name = "version",
            type = GraphQLString.type.notNull()
          )
            .build()
        )

  /**
   * The root field is left nullable, which is why the response adapter reads it through
   * nullable(). Its argument named type takes its value from the variable textType, while category
   * and version keep matching names. Renaming a variable therefore means changing it here and in
   * the variables adapter.
   */
  val rootSelections = listOf(
          CompiledField.Builder(
            name = "legalTextV2",
            type = LegalText.type
          )
            .arguments(listOf(
              CompiledArgument.Builder(
                name = "category",
                value = CompiledVariable("category")
              )
                .build(),
              CompiledArgument.Builder(
                name = "type",
                value = CompiledVariable("textType")
              )
                .build(),
              CompiledArgument.Builder(
                name = "version",
                value = CompiledVariable("version")
              )
                .build()
            ))
            .selections(legalTextFields)
            .build()
        )
}

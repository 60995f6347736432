package de.elletec.plus.functionality.core.legal.text.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledVariable

import de.elletec.plus.functionality.shared.core.graphql.schema.type.DateTime
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LegalText
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LegalTextCategory

object GetLegalTextQuerySelections {
  /**
   * These names must match the RESPONSE_NAMES of the LegalTextV2 response adapter, because the
   * response is parsed by those exact keys.
   */
  private val legalTextFields = listOf(
          CompiledField.Builder(
            name = "category",
            type = CompiledGraphQL.b(LegalTextCategory.type)
          )
            .build(),
          CompiledField.Builder(
            name = "createdAt",
            type = CompiledGraphQL.b(DateTime.type)
          )
            .build(),
          CompiledField.Builder(
            name = "data",
            type = CompiledGraphQL.b(GraphQLString.type)
          )
            .build(),
          CompiledField.Builder(
            name = "id",
            type = CompiledGraphQL.b(GraphQLID.type)
          )
            .build(),
          CompiledField.Builder(
            name = "releaseDate",
            type = CompiledGraphQL.b(DateTime.type)
          )
            .build(),
          CompiledField.Builder(
            name = "version",
            type = CompiledGraphQL.b(GraphQLString.type)
          )
            .build()
        )

  /**
   * The field argument "type" takes the variable "textType". Each variable name must equal the key
   * written by the variables adapter. The version argument stays bound even when that adapter
   * leaves version out.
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

/*
 * Lists what GetMediaProgress reads: mediaProgressV2, looked up by the id variable, with five
 * non-null progress fields.
 */
package de.elletec.plus.functionality.shared.core.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ContentType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLFloat
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaProgress

// Compiled selection set of the GetMediaProgress query.
object GetMediaProgressQuerySelections {
  /**
   * progressAbsolute is an Int and progressRelative a Float; observeMediaFavoriteStatus copies
   * both of them, plus id and completed, into MediaProgress. This list must stay above selections,
   * which reads it while the object initializes.
   */
  private val mediaProgressFields = listOf(
        CompiledField.Builder("completed", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("contentType", ContentType.type.notNull()).build(),
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("progressAbsolute", GraphQLInt.type.notNull()).build(),
        CompiledField.Builder("progressRelative", GraphQLFloat.type.notNull()).build()
      )

  /**
   * The id argument is bound to the operation variable id, the value that
   * GetMediaProgressQuery_VariablesAdapter writes.
   */
  val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder("mediaProgressV2", MediaProgress.type.notNull())
          .arguments(listOf(CompiledArgument.Builder("id", CompiledVariable("id")).build()))
          .selections(mediaProgressFields)
          .build()
      )
}

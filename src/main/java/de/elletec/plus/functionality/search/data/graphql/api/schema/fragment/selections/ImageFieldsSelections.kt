/*
 * Lists compiled selections for an image object: a nullable altText string and a url string that
 * may not be null, kept in a private list inside the object.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString

object ImageFieldsSelections {

  private val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      "altText",
      GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      "url",
      GraphQLString.type.notNull()
    )
      .build()
  )
}

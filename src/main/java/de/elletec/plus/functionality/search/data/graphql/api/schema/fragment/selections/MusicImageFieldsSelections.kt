/*
 * Defines size and url, two strings that may not be null, read for a music proxy image. The album,
 * artist, playlist and radio selections apply this list through a MusicProxyImage fragment.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString

object MusicImageFieldsSelections {

  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      "size",
      GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      "url",
      GraphQLString.type.notNull()
    )
    .build()
  )
}

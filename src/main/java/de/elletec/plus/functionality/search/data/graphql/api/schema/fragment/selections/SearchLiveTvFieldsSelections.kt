/*
 * Describes the fields read for a live TV channel search hit: an aliased id, premium flag and
 * name, the channel type, and upcoming EPG entries. The EPG field passes a literal count argument
 * of 1, so it requests one entry per channel and reads only that entry's title.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ChannelType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EpgItem
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString

object SearchLiveTvFieldsSelections {
  /**
   * Each EPG entry contributes only its title, which may not be null.
   */
  private val epgItemSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      "title",
      GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * epgsFromNow is a list of EpgItem in which neither the list nor its elements may be null. Its
   * count argument is the literal 1 rather than a variable, so fetching more entries means
   * changing this value. The aliases give the response keys liveTvId, liveTvIsPremium and
   * liveTvName.
   */
  val selections: List<CompiledField> = listOf(
    CompiledField.Builder(
      "id",
      GraphQLID.type.notNull()
    )
    .alias("liveTvId")
    .build(),
    CompiledField.Builder(
      "isPremium",
      GraphQLBoolean.type.notNull()
    )
    .alias("liveTvIsPremium")
    .build(),
    CompiledField.Builder(
      "channelType",
      ChannelType.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      "name",
      GraphQLString.type.notNull()
    )
    .alias("liveTvName")
    .build(),
    CompiledField.Builder(
      "epgsFromNow",
      EpgItem.type.notNull().list().notNull()
    )
    .arguments(
      arguments = listOf(
        CompiledArgument.Builder(
          name = "count",
          value = 1
        )
        .build()
      )
    )
    .selections(
      selections = epgItemSelections
    )
    .build()
  )
}

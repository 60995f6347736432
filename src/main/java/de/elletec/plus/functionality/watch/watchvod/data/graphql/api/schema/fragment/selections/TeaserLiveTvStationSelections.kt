/*
 * Describes the fields a live TV station teaser requests: the station's id, premium flag and name,
 * plus the title of its upcoming EPG items. The fields are built as Apollo compiled selections.
 * The title list is declared before `selections`, which embeds it, because companion properties
 * are initialized in declaration order.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EpgItem
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString

class TeaserLiveTvStationSelections private constructor() {
  companion object {
    val instance: TeaserLiveTvStationSelections = TeaserLiveTvStationSelections()

    /**
     * Only the programme title is read from each EpgItem, and the schema marks it non-null.
     */
    private val titleSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "title", 
          type = GraphQLString.type.notNull()
        )
        .build()
    )

    /**
     * Aliases change the response keys from id, isPremium and name to liveTvId, liveTvIsPremium
     * and liveTvName, so code reading the response must look under the aliased keys. epgsFromNow
     * has the type [EpgItem!]! and is requested with the literal count 1 rather than a variable,
     * so every request sends the same argument.
     */
    val selections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id", 
          type = GraphQLID.type.notNull()
        )
        .alias("liveTvId")
        .build(),
      CompiledField.Builder(
          name = "isPremium", 
          type = GraphQLBoolean.type.notNull()
        )
        .alias("liveTvIsPremium")
        .build(),
      CompiledField.Builder(
          name = "name", 
          type = GraphQLString.type.notNull()
        )
        .alias("liveTvName")
        .build(),
      CompiledField.Builder(
          name = "epgsFromNow", 
          type = EpgItem.type.notNull().list().notNull()
        )
        .arguments(listOf(
          CompiledArgument.Builder(
            name = "count", 
            value = 1
          )
          .build()
        ))
        .selections(titleSelections)
        .build()
    )
  }
}

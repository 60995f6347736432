/*
 * Describes a single query that asks, for one id, whether live TV airing is allowed and the local
 * start and end times of the allowed period, all three non-null.
 */
package de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LiveTvClassification
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LocalTime

// Compiled selection set of the "is live TV airing allowed" query.
internal object GetIsLiveTvAiringAllowedQuerySelections {
   /**
    * The schema field liveTvAirtimeV2 is aliased, so its data sits under the key liveTvAirtime. id
    * comes from the operation variable "id". ratingClassesToConsider is the constant list
    * ["AGE_18"] written into the selections, so changing it means editing this list rather than
    * passing a variable.
    */
   val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "liveTvAirtimeV2",
      type = LiveTvClassification.type.notNull()
    ).alias("liveTvAirtime").arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("id")
      ).build(),
      CompiledArgument.Builder(
        name = "ratingClassesToConsider",
        value = listOf(
          "AGE_18"
        )
      ).build()
    )).selections(listOf(
      CompiledField.Builder(
        name = "airingAllowed",
        type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "airingAllowedPeriodStart",
        type = LocalTime.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "airingAllowedPeriodEnd",
        type = LocalTime.type.notNull()
      ).build()
    )).build()
  )
}

package de.elletec.plus.functionality.watch.livetv.data.graphql.api.mapper

import de.elletec.plus.entities.Airtime
import de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.GetIsLiveTvAiringAllowedQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers.createAirtime

internal fun GetIsLiveTvAiringAllowedQuery.Data.mapToAirtime(): Airtime {
  val isAllowed = this.liveTvAirtime.airingAllowed
  // These casts throw if the period start or end is null or not a String, which fails the whole
  // airtime mapping.
  val startText = this.liveTvAirtime.airingAllowedPeriodStart as String
  val endText = this.liveTvAirtime.airingAllowedPeriodEnd as String
  return createAirtime(isAllowed, startText, endText)
}

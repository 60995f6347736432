/*
 * Models one GraphQL query for the Apollo runtime, which calls these overrides to send the request
 * and read the reply. The id becomes the query's only variable and is written by the variables
 * adapter. The response adapter turns the JSON reply into Data and LiveTvAirtime. The id is the
 * only state the query holds.
 */
package de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.adapter.GetIsLiveTvAiringAllowedQuery_ResponseAdapter
import de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.adapter.GetIsLiveTvAiringAllowedQuery_VariablesAdapter
import de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.selections.GetIsLiveTvAiringAllowedQuerySelections

/**
 *  Determine whether the live tv program airing is allowed or not
 */
data class GetIsLiveTvAiringAllowedQuery(
  val id: String
) : Query<GetIsLiveTvAiringAllowedQuery.Data> {
  /**
   * obj() wraps the generated Data adapter so that it reads a JSON object. Every field of Data and
   * LiveTvAirtime is a non-null type.
   */
  override fun adapter(): Adapter<Data> = GetIsLiveTvAiringAllowedQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetIsLiveTvAiringAllowedQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun document(): String = Companion.document()

  /**
   * The compiled selections repeat the document's field tree, so they must change whenever the
   * query text changes.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type =
      de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type).selections(selections =
      GetIsLiveTvAiringAllowedQuerySelections.selections).build()

  override fun id(): String = "2855c87bb383bf11b18108b98182365913eb12208e4aa3efcb603973d95ed524"

  override fun name(): String = "GetIsLiveTvAiringAllowed"

  data class Data(
    val liveTvAirtime: LiveTvAirtime
  ) : Query.Data

  /**
   * Both period bounds are typed Any, so callers must cast or convert them themselves before using
   * them as times.
   */
  data class LiveTvAirtime(
    val airingAllowed: Boolean,
    val airingAllowedPeriodStart: Any,
    val airingAllowedPeriodEnd: Any
  )

  companion object {
    /**
     * The server field liveTvAirtimeV2 is aliased to liveTvAirtime to match the Data property.
     * ratingClassesToConsider is fixed to AGE_18 in the text, so only id changes between requests.
     */
    fun document(): String = "query GetIsLiveTvAiringAllowed(\$id: ID!) { liveTvAirtime: liveTvAirtimeV2(id: \$id, ratingClassesToConsider: [AGE_18]) { airingAllowed airingAllowedPeriodStart airingAllowedPeriodEnd } }"
  }
}

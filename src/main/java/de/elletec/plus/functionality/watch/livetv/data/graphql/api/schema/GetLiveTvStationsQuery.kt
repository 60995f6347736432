/*
 * Models the GraphQL query that lists live TV stations, together with the data classes its reply
 * is parsed into. The three constructor values are the query's variables. filter narrows the
 * station list, epgCount sets how many EPG entries come back per station, and includeVodMetadata
 * switches the fragment's vodMetadata block on or off. The variables adapter writes these values
 * and the response adapter builds Data from the JSON.
 */
package de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.core.graphql.schema.type.ChannelType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LiveTvStationFilterInput
import de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.adapter.GetLiveTvStationsQuery_ResponseAdapter
import de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.adapter.GetLiveTvStationsQuery_VariablesAdapter
import de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.fragment.EpgData
import de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.selections.GetLiveTvStationsQuerySelections

/**
 * Fetches the list of available live tv stations
 */
data class GetLiveTvStationsQuery(
  val filter: Optional<LiveTvStationFilterInput?>,
  val epgCount: Int,
  val includeVodMetadata: Boolean
) : Query<GetLiveTvStationsQuery.Data> {
  override fun adapter(): Adapter<Data> = GetLiveTvStationsQuery_ResponseAdapter.Data.obj()

  /**
   * In Apollo, an Absent filter leaves the variable out of the request, while Present(null) sends
   * an explicit null. epgCount and includeVodMetadata are required (non-null) in the query text.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetLiveTvStationsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun document(): String = Companion.document()

  /**
   * These selections must stay in step with the document string, including the fields that the
   * EpgData fragment spreads in.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type =
      de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type).selections(selections =
      GetLiveTvStationsQuerySelections.selections).build()

  override fun id(): String = "ecb827146b4f75382422613aa3ef4f6dc10d04090dbd634e677ecd35edffe1e8"

  override fun name(): String = "GetLiveTvStations"

  data class Data(
    val liveTvStations: List<LiveTvStation>
  ) : Query.Data

  /**
   * minAge, isPremium and channelType come back for every station, and the filter variable applies
   * to the station list.
   */
  data class LiveTvStation(
    val id: String,
    val name: String,
    val isPremium: Boolean,
    val minAge: Int,
    val channelType: ChannelType,
    val heartbeatIdentifier: String,
    val epgsFromNow: List<EpgsFromNow>,
    val images: Images
  )

  /**
   * __typename is requested next to the fragment spread, and the entry's EPG fields are read
   * through the shared EpgData fragment class.
   */
  data class EpgsFromNow(
    val __typename: String,
    val epgData: EpgData
  )

  data class Images(
    val alternativeLandscapeUri: String,
    val alternativePortraitUri: String
  )

  companion object {
    fun document(): String = "query GetLiveTvStations(\$filter: LiveTvStationFilterInput, \$epgCount: Int!, \$includeVodMetadata: Boolean!) { liveTvStations(filter: \$filter) { id name isPremium minAge channelType heartbeatIdentifier epgsFromNow(count: \$epgCount) { __typename ...EpgData } images { alternativeLandscapeUri alternativePortraitUri } } }  fragment EpgData on EpgItem { stationId title episodeTitle description imageUrl type startPublished endPublished vodMetadata @include(if: \$includeVodMetadata) { __typename ... on Episode { format { genres watchImages { artworkLandscape { absoluteUri } } } } } }"
  }
}

/*
 * Describes a query listing the live TV stations that match the filter variable. Each station
 * comes with identity, access and channel data, two alternative image URIs and its upcoming EPG
 * entries. Those entries reuse EpgDataSelections through an EpgItem-typed inline fragment, so
 * their fields and the includeVodMetadata condition come from that object. EpgDataSelections is a
 * separate object that Kotlin initializes on first access, so the declaration order here does not
 * constrain it.
 */
package de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.ChannelType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EpgItem
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LiveTvStation
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LiveTvStationImages
import de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.fragment.selections.EpgDataSelections

// Compiled selection set of the live TV stations query.
internal object GetLiveTvStationsQuerySelections {
  /**
   * Each epgsFromNow entry gets __typename plus a fragment with type condition EpgItem, so an
   * entry whose __typename is "EpgItem" gets every field of EpgDataSelections.
   */
  private val onEpgItem: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "EpgItem",
      possibleTypes = listOf("EpgItem")
    ).selections(EpgDataSelections.selections).build()
  )

  /**
   * Both alternative URIs are required strings under the required images object.
   */
  private val images: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "alternativeLandscapeUri",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "alternativePortraitUri",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Every per-station field is non-null. epgsFromNow passes the epgCount variable as its count
   * argument and returns a [EpgItem!]!.
   */
  private val liveTvStations: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isPremium",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "minAge",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "channelType",
      type = ChannelType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "heartbeatIdentifier",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "epgsFromNow",
      type = EpgItem.type.notNull().list().notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "count",
        value = CompiledVariable("epgCount")
      ).build()
    )).selections(onEpgItem).build(),
    CompiledField.Builder(
      name = "images",
      type = LiveTvStationImages.type.notNull()
    ).selections(images).build()
  )

   /**
    * The root field liveTvStations takes filter from the operation variable of the same name. It
    * is typed [LiveTvStation!]!, so neither the list nor any station in it is null, though the
    * list may be empty.
    */
   val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "liveTvStations",
      type = LiveTvStation.type.notNull().list().notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "filter",
        value = CompiledVariable("filter")
      ).build()
    )).selections(liveTvStations).build()
  )
}

/*
 * Describes to the Apollo runtime the field tree of one EPG entry: station id, titles,
 * description, image, type, publish window and an optional VOD metadata branch. The private lists
 * are built from the leaves up. absoluteUri sits in artworkLandscape, which sits in format, which
 * sits in onEpisode, which sits in onEpg, which ends in the public selections. Kotlin initializes
 * an object's properties top to bottom. A list must therefore be declared before any list that
 * passes it to selections(), or the parent would capture null.
 */
package de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledCondition
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.DateTime
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EpgType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Format
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.VodMetadata
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchImage
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchImages

// Compiled selection set of the EPG data fragment.
internal object EpgDataSelections {
  private val absoluteUri: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "absoluteUri",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Attached under the format's watchImages field. artworkLandscape is nullable, so a format
   * without landscape art gives null here and absoluteUri is not read.
   */
  private val artworkLandscape: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "artworkLandscape",
      type = WatchImage.type
    ).selections(absoluteUri).build()
  )

  /**
   * Attached under the Episode's format. genres is typed [String!]!, so the list must be present
   * and holds no nulls, though it may be empty.
   */
  private val format: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "genres",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "watchImages",
      type = WatchImages.type.notNull()
    ).selections(artworkLandscape).build()
  )

  private val onEpisode: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "format",
      type = Format.type
    ).selections(format).build()
  )

  /**
   * __typename is requested so the inline fragment can be matched. A vodMetadata whose __typename
   * is "Episode" gets format read, and any other type yields only __typename.
   */
  private val onEpg: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Episode",
      possibleTypes = listOf("Episode")
    ).selections(onEpisode).build()
  )

  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "stationId",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "episodeTitle",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "imageUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = EpgType.type
    ).build(),
    CompiledField.Builder(
      name = "startPublished",
      type = DateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "endPublished",
      type = DateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "vodMetadata",
      type = VodMetadata.type
    ).condition(listOf(
      CompiledCondition("includeVodMetadata", false)
    )).selections(onEpg).build()
  )
}

/*
 * Builds the selection for the landscape and portrait artwork fields. Each one requests __typename
 * plus an inline fragment on WatchImage whose fields come from ArtworkImageSelections.fields. The
 * two inner lists are built the same way but held separately. Both outer fields have the nullable
 * WatchImage type, so either may be null in a response.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.notNull

import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchImage

internal object ArtworkImagesSelections {
  /**
   * Reading ArtworkImageSelections.fields here initialises that object first, so its list exists
   * before this one is built.
   */
  private val landscapeSelections = run {
    val __artworkLandscape = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "WatchImage",
        possibleTypes = listOf("WatchImage")
      ).selections(
          ArtworkImageSelections.fields
        ).build()
    )

    __artworkLandscape
  }

  private val portraitSelections = run {
    val __artworkPortrait = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "WatchImage",
        possibleTypes = listOf("WatchImage")
      ).selections(
          ArtworkImageSelections.fields
        ).build()
    )

    __artworkPortrait
  }

  private val __fields =
      listOf(
          CompiledField.Builder(
              name = "artworkLandscape",
              type = WatchImage.type
          ).selections(landscapeSelections).build(),
          CompiledField.Builder(
              name = "artworkPortrait",
              type = WatchImage.type
          ).selections(portraitSelections).build()
      )

  val fields: List<CompiledField>
    get() = __fields
}

/*
 * Describes the fields requested for a highlight banner, with their GraphQL types and nullability,
 * as a flat list plus two nested sub-selections. element and images each select __typename first
 * and then apply an inline fragment. Those fragments take their fields from
 * bannerElementSelections and bannerImagesSelections. Field names, types and nesting match
 * highlightBannerWidgetV2Selections entry for entry.
 */
package de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.HighlightBannerImage
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MultiPurposeTeaser

internal object highlightBannerV2Selections {
  /**
   * The MultiPurposeTeaser fragment applies to any of the 18 listed types. The per-type fragments
   * inside bannerElementSelections decide which extra fields each type gets.
   */
  private val elementSelections = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MultiPurposeTeaser",
      possibleTypes = listOf("DeezerAudiobook",
          "Episode",
          "ExternalTeaser",
          "Format",
          "LiveEvent",
          "LiveTvProgramTeaser",
          "MagazineArticle",
          "MagazineBrand",
          "MagazineIssue",
          "Movie",
          "MusicAlbum",
          "MusicArtist",
          "MusicPlaylist",
          "MusicRadio",
          "Podcast",
          "PodcastEpisode",
          "PrhAudiobook",
          "TopicWorldV2")
    ).selections(bannerElementSelections.selections).build()
  )

  /**
   * images is a single HighlightBannerImage, so its fragment names only that one possible type.
   */
  private val imageSelections = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "HighlightBannerImage",
      possibleTypes = listOf("HighlightBannerImage")
    ).selections(bannerImagesSelections.selections).build()
  )

  /**
   * id, title, backgroundHexColor, buttonText, images and labels are non-null, while
   * buttonAriaLabel, description and element may be null. labels is a required list whose items
   * may be null. elementSelections and imageSelections must stay declared above this list, because
   * it reads them while it is initialized.
   */
  val selections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "backgroundHexColor",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "buttonAriaLabel",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "buttonText",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "element",
      type = MultiPurposeTeaser.type
    ).selections(elementSelections).build(),
    CompiledField.Builder(
      name = "images",
      type = HighlightBannerImage.type.notNull()
    ).selections(imageSelections).build(),
    CompiledField.Builder(
      name = "labels",
      type = GraphQLString.type.list().notNull()
    ).build()
  )
}

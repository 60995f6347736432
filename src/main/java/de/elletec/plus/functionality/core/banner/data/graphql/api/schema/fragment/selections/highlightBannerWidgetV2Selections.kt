/*
 * Holds the field tree for the highlight banner widget. Its nine top-level fields have the same
 * names and order as RESPONSE_NAMES in the HighlightBannerWidgetV2 response adapter, and element
 * and images expand into nested selections. Both nested selections select __typename first,
 * matching the Element and Images adapters, which read it and then rewind for the fragment fields.
 * The fragment fields come from bannerElementSelections and bannerImagesSelections, so changing
 * either list also changes what this widget requests.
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

internal object highlightBannerWidgetV2Selections {
  /**
   * element is a MultiPurposeTeaser, and the fragment's possibleTypes list the 18 concrete types
   * it may resolve to. Any of these types without its own fragment in bannerElementSelections
   * returns only __typename.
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
   * images wraps bannerImagesSelections in a fragment on HighlightBannerImage alone, so these are
   * the fields the BannerImages fragment adapter reads.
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
   * Six fields carry notNull: id, title, backgroundHexColor, buttonText, images and labels, the
   * same six the adapter forces with !!. element has no notNull, which matches its nullable()
   * adapter, and labels is a required list of nullable strings. This list is built after
   * elementSelections and imageSelections, so both must stay declared above it.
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

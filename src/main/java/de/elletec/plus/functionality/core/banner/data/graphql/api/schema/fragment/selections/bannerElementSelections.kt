/*
 * Lists, for a banner's element, which fields are requested for each concrete type it can turn out
 * to be, as Apollo compiled selections carrying GraphQL types and nullability. selections starts
 * with __typename and then adds one inline fragment per type. Each fragment is limited to that
 * single type and uses one of the private field lists declared above it. A type with no fragment
 * here gets only __typename. highlightBannerV2Selections and highlightBannerWidgetV2Selections
 * nest this list under their element field.
 */
package de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DateTime
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EventCategory
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier

/**
 * Object properties are initialized in declaration order, and selections reads the private lists
 * while it is built. Those lists must therefore stay above it, or selections would see them still
 * null.
 */
internal object bannerElementSelections {
  /**
   * Movie asks for id, tier and genres. genres is a non-null list of non-null strings, so neither
   * the list nor any entry may be null.
   */
  private val movieFields = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "tier",
      type = Tier.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "genres",
      type = GraphQLString.type.notNull().list().notNull()
    ).build()
  )

  /**
   * Format selects exactly the same three fields as Movie, with the same types.
   */
  private val formatFields = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "tier",
      type = Tier.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "genres",
      type = GraphQLString.type.notNull().list().notNull()
    ).build()
  )

  /**
   * LiveEvent selects no tier. It asks instead for three non-null DateTime values (streamStart,
   * streamEnd and displayStreamStart) plus a non-null category and subcategory.
   */
  private val liveEventFields = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "streamStart",
      type = DateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "streamEnd",
      type = DateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "eventCategory",
      type = EventCategory.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "eventSubCategory",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "displayStreamStart",
      type = DateTime.type.notNull()
    ).build()
  )

  /**
   * Episode asks for id and tier only, without the genres that Movie and Format request.
   */
  private val episodeFields = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "tier",
      type = Tier.type.notNull()
    ).build()
  )

  /**
   * Podcast's level comes as mediaTier of type MediaTier, not as the tier field of type Tier that
   * Movie, Format and Episode use.
   */
  private val podcastFields = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "mediaTier",
      type = MediaTier.type.notNull()
    ).build()
  )

  /**
   * This list and the seven after it (MagazineBrand, PrhAudiobook, DeezerAudiobook, MusicAlbum,
   * MusicArtist, MusicPlaylist, MusicRadio) request only the non-null id.
   */
  private val magazineArticleFields = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  private val magazineBrandFields = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  private val prhAudiobookFields = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  private val deezerAudiobookFields = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  private val musicAlbumFields = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  private val musicArtistFields = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  private val musicPlaylistFields = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  private val musicRadioFields = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * TopicWorldV2 adds a non-null path string to its id.
   */
  private val topicWorldV2Fields = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "path",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Each fragment's typeCondition and possibleTypes name the same single type, so a Movie element,
   * for example, gets only movieFields beyond __typename. The MultiPurposeTeaser fragment in the
   * banner selections allows 18 types. Of those, ExternalTeaser, LiveTvProgramTeaser,
   * MagazineIssue and PodcastEpisode have no entry here and receive only __typename.
   */
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Movie",
      possibleTypes = listOf("Movie")
    ).selections(movieFields).build(),
    CompiledFragment.Builder(
      typeCondition = "Format",
      possibleTypes = listOf("Format")
    ).selections(formatFields).build(),
    CompiledFragment.Builder(
      typeCondition = "LiveEvent",
      possibleTypes = listOf("LiveEvent")
    ).selections(liveEventFields).build(),
    CompiledFragment.Builder(
      typeCondition = "Episode",
      possibleTypes = listOf("Episode")
    ).selections(episodeFields).build(),
    CompiledFragment.Builder(
      typeCondition = "Podcast",
      possibleTypes = listOf("Podcast")
    ).selections(podcastFields).build(),
    CompiledFragment.Builder(
      typeCondition = "MagazineArticle",
      possibleTypes = listOf("MagazineArticle")
    ).selections(magazineArticleFields).build(),
    CompiledFragment.Builder(
      typeCondition = "MagazineBrand",
      possibleTypes = listOf("MagazineBrand")
    ).selections(magazineBrandFields).build(),
    CompiledFragment.Builder(
      typeCondition = "PrhAudiobook",
      possibleTypes = listOf("PrhAudiobook")
    ).selections(prhAudiobookFields).build(),
    CompiledFragment.Builder(
      typeCondition = "DeezerAudiobook",
      possibleTypes = listOf("DeezerAudiobook")
    ).selections(deezerAudiobookFields).build(),
    CompiledFragment.Builder(
      typeCondition = "MusicAlbum",
      possibleTypes = listOf("MusicAlbum")
    ).selections(musicAlbumFields).build(),
    CompiledFragment.Builder(
      typeCondition = "MusicArtist",
      possibleTypes = listOf("MusicArtist")
    ).selections(musicArtistFields).build(),
    CompiledFragment.Builder(
      typeCondition = "MusicPlaylist",
      possibleTypes = listOf("MusicPlaylist")
    ).selections(musicPlaylistFields).build(),
    CompiledFragment.Builder(
      typeCondition = "MusicRadio",
      possibleTypes = listOf("MusicRadio")
    ).selections(musicRadioFields).build(),
    CompiledFragment.Builder(
      typeCondition = "TopicWorldV2",
      possibleTypes = listOf("TopicWorldV2")
    ).selections(topicWorldV2Fields).build()
  )
}

/*
 * Describes, as Apollo compiled selections, the response shape of a query that loads a details
 * page by its rrn and, inside it, a page of editorial rows, each row carrying its own page of
 * multipurpose teasers. The lists are built bottom-up. Leaf page-info fields and per-type teaser
 * wrappers come first, then teaserItemSelections combines the wrappers, then come row content,
 * rows, page content and finally the detailsPageByRrn root exposed through selections. Five
 * variables are bound along that path: rrn at the root, offset and take on the page content, and
 * teasersOffset and teasersTake on every row's content.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DetailsPage
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DetailsPageContent
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MultiPurposeTeaser
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MultiPurposeTeaserList
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MultiPurposeTeaserListContent
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PageInfo
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections.TeaserDeezerAudiobookSelections
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections.TeaserExternalSelections
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections.TeaserFormatEpisodeSelections
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections.TeaserFormatSelections
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections.TeaserLiveEventSelections
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections.TeaserLiveTvProgramSelections
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections.TeaserMagazineArticleSelections
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections.TeaserMagazineBrandSelections
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections.TeaserMagazineIssueSelections
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections.TeaserMovieSelections
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections.TeaserMusicAlbumSelections
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections.TeaserMusicArtistSelections
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections.TeaserMusicPlaylistSelections
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections.TeaserPodcastSelections
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections.TeaserPrhAudiobookSelections
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections.TeaserTopicWorldV2Selections

/**
 * Property initializers in this object run top to bottom, so each list may only reference lists
 * declared above it. Moving a referenced list below its user would hand a not-yet-initialized null
 * to the builder when the object is first loaded.
 */
object GetDetailsPageEditorialMultipurposeTeaserRowsQuerySelections {
  /**
   * Page info for the row list itself, attached under content by contentSelections; the page info
   * of each row's teasers is the separate pageInfoSelections list further down.
   */
  private val pageInfoFieldSelections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "hasNextPage",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * This is the first of sixteen per-type wrappers: __typename plus an inline fragment whose
   * possibleTypes holds only its own condition. The shared Format teaser fields therefore apply
   * only when __typename is exactly "Format". Selecting __typename again here keeps the type name
   * available at this nested level too.
   */
  private val formatTeaserSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Format",
      possibleTypes = listOf(
      "Format"
      )
    ).selections(TeaserFormatSelections.selections)
    .build()
  )

  /**
   * Movie wrapper; here the shared fields come from a property named movieSelections rather than
   * selections.
   */
  private val movieTeaserSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Movie",
      possibleTypes = listOf(
      "Movie"
      )
    ).selections(TeaserMovieSelections.movieSelections)
    .build()
  )

  /**
   * The condition is the type name "ExternalTeaser", so the response __typename must carry that
   * exact name for these fields to apply.
   */
  private val externalTeaserSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ExternalTeaser",
      possibleTypes = listOf(
      "ExternalTeaser"
      )
    ).selections(TeaserExternalSelections.selections)
    .build()
  )

  /**
   * LiveEvent wrapper, using the same two-level pattern as the Format wrapper with
   * TeaserLiveEventSelections.selections.
   */
  private val liveEventTeaserSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LiveEvent",
      possibleTypes = listOf(
      "LiveEvent"
      )
    ).selections(TeaserLiveEventSelections.selections)
    .build()
  )

  /**
   * Podcast wrapper; the shared list is read from teaserFields, the property name also used by the
   * PrhAudiobook and TopicWorldV2 fragment objects.
   */
  private val podcastTeaserSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Podcast",
      possibleTypes = listOf(
      "Podcast"
      )
    ).selections(TeaserPodcastSelections.teaserFields)
    .build()
  )

  /**
   * DeezerAudiobook is its own type condition, distinct from PrhAudiobook below, so each audiobook
   * kind receives only its own fragment's fields.
   */
  private val deezerAudiobookTeaserSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "DeezerAudiobook",
      possibleTypes = listOf(
      "DeezerAudiobook"
      )
    ).selections(TeaserDeezerAudiobookSelections.selections)
    .build()
  )

  /**
   * MagazineArticle wrapper reading articleSelections; each of the three magazine wrappers reads a
   * differently named property on its fragment object.
   */
  private val magazineArticleTeaserSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MagazineArticle",
      possibleTypes = listOf(
      "MagazineArticle"
      )
    ).selections(TeaserMagazineArticleSelections.articleSelections)
    .build()
  )

  /**
   * MagazineBrand wrapper reading brandSelections; an item typed MagazineArticle or MagazineIssue
   * never reaches these fields because possibleTypes names only MagazineBrand.
   */
  private val magazineBrandTeaserSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MagazineBrand",
      possibleTypes = listOf(
      "MagazineBrand"
      )
    ).selections(TeaserMagazineBrandSelections.brandSelections)
    .build()
  )

  /**
   * MagazineIssue wrapper reading issueSelections, the last of the three magazine types.
   */
  private val magazineIssueTeaserSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MagazineIssue",
      possibleTypes = listOf(
      "MagazineIssue"
      )
    ).selections(TeaserMagazineIssueSelections.issueSelections)
    .build()
  )

  /**
   * MusicAlbum wrapper reading albumSelections; the artist and playlist wrappers below follow the
   * same pattern with their own property names.
   */
  private val musicAlbumTeaserSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MusicAlbum",
      possibleTypes = listOf(
      "MusicAlbum"
      )
    ).selections(TeaserMusicAlbumSelections.albumSelections)
    .build()
  )

  /**
   * MusicArtist wrapper reading artistSelections.
   */
  private val musicArtistTeaserSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MusicArtist",
      possibleTypes = listOf(
      "MusicArtist"
      )
    ).selections(TeaserMusicArtistSelections.artistSelections)
    .build()
  )

  /**
   * MusicPlaylist wrapper reading playlistSelections.
   */
  private val musicPlaylistTeaserSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MusicPlaylist",
      possibleTypes = listOf(
      "MusicPlaylist"
      )
    ).selections(TeaserMusicPlaylistSelections.playlistSelections)
    .build()
  )

  /**
   * PrhAudiobook wrapper reading teaserFields, kept apart from the DeezerAudiobook wrapper by its
   * exact type condition.
   */
  private val prhAudiobookTeaserSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PrhAudiobook",
      possibleTypes = listOf(
      "PrhAudiobook"
      )
    ).selections(TeaserPrhAudiobookSelections.teaserFields)
    .build()
  )

  /**
   * The type condition is the string "LiveTvProgramTeaser", so a response __typename of
   * "LiveTvProgram" would match neither this wrapper nor its fragment.
   */
  private val liveTvProgramTeaserSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LiveTvProgramTeaser",
      possibleTypes = listOf(
      "LiveTvProgramTeaser"
      )
    ).selections(TeaserLiveTvProgramSelections.selections)
    .build()
  )

  /**
   * TopicWorldV2 wrapper; the V2 suffix is part of the type name that __typename must equal.
   */
  private val topicWorldV2TeaserSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TopicWorldV2",
      possibleTypes = listOf(
      "TopicWorldV2"
      )
    ).selections(TeaserTopicWorldV2Selections.teaserFields)
    .build()
  )

  /**
   * Episode items take their fields from TeaserFormatEpisodeSelections, whose name differs from
   * the type condition "Episode" it is applied under.
   */
  private val episodeTeaserSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Episode",
      possibleTypes = listOf(
      "Episode"
      )
    ).selections(TeaserFormatEpisodeSelections.selections)
    .build()
  )

  /**
   * Selections for each entry of a row's items list: __typename plus one inline fragment per
   * wrapper above, each narrowed to a single type. An item matches one outer fragment, then the
   * same condition again inside that wrapper. Example: an item with __typename "Podcast" skips the
   * fifteen other fragments, enters podcastTeaserSelections, matches its Podcast fragment and
   * receives TeaserPodcastSelections.teaserFields plus __typename at both levels. An item of none
   * of the sixteen types gets only __typename. To cover another type, a fragment for it must be
   * added here.
   */
  private val teaserItemSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Format",
      possibleTypes = listOf(
      "Format"
      )
    ).selections(formatTeaserSelections)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Movie",
      possibleTypes = listOf(
      "Movie"
      )
    ).selections(movieTeaserSelections)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "ExternalTeaser",
      possibleTypes = listOf(
      "ExternalTeaser"
      )
    ).selections(externalTeaserSelections)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "LiveEvent",
      possibleTypes = listOf(
      "LiveEvent"
      )
    ).selections(liveEventTeaserSelections)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Podcast",
      possibleTypes = listOf(
      "Podcast"
      )
    ).selections(podcastTeaserSelections)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "DeezerAudiobook",
      possibleTypes = listOf(
      "DeezerAudiobook"
      )
    ).selections(deezerAudiobookTeaserSelections)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "MagazineArticle",
      possibleTypes = listOf(
      "MagazineArticle"
      )
    ).selections(magazineArticleTeaserSelections)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "MagazineBrand",
      possibleTypes = listOf(
      "MagazineBrand"
      )
    ).selections(magazineBrandTeaserSelections)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "MagazineIssue",
      possibleTypes = listOf(
      "MagazineIssue"
      )
    ).selections(magazineIssueTeaserSelections)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "MusicAlbum",
      possibleTypes = listOf(
      "MusicAlbum"
      )
    ).selections(musicAlbumTeaserSelections)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "MusicArtist",
      possibleTypes = listOf(
      "MusicArtist"
      )
    ).selections(musicArtistTeaserSelections)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "MusicPlaylist",
      possibleTypes = listOf(
      "MusicPlaylist"
      )
    ).selections(musicPlaylistTeaserSelections)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "PrhAudiobook",
      possibleTypes = listOf(
      "PrhAudiobook"
      )
    ).selections(prhAudiobookTeaserSelections)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "LiveTvProgramTeaser",
      possibleTypes = listOf(
      "LiveTvProgramTeaser"
      )
    ).selections(liveTvProgramTeaserSelections)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "TopicWorldV2",
      possibleTypes = listOf(
      "TopicWorldV2"
      )
    ).selections(topicWorldV2TeaserSelections)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Episode",
      possibleTypes = listOf(
      "Episode"
      )
    ).selections(episodeTeaserSelections)
    .build()
  )

  /**
   * Page info for a single row's teaser page, selected under each row's content. It has the same
   * two non-null fields as pageInfoFieldSelections but is a separate list attached at a deeper
   * level.
   */
  private val pageInfoSelections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "hasNextPage",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Content of one row. items is a non-null list whose entries may be null
   * ([MultiPurposeTeaser]!), so readers must allow null entries but not a missing list. pageInfo
   * beside it describes that row's teaser page.
   */
  private val teaserListContentSelections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "items",
      type = MultiPurposeTeaser.type.list().notNull()
    ).selections(teaserItemSelections)
    .build(),
    CompiledField.Builder(
      name = "pageInfo",
      type = PageInfo.type.notNull()
    ).selections(pageInfoSelections)
    .build()
  )

  /**
   * Fields of each row: id, title and the row's content. content takes its offset and take from
   * the teasersOffset and teasersTake variables, so every row in one response is paged with the
   * same pair of values. Apollo's normalized cache includes argument values in a field's key, so a
   * row's content fetched with different teaser values is kept under a separate key.
   */
  private val teaserListElementSelections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "content",
      type = MultiPurposeTeaserListContent.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "offset",
        value = CompiledVariable("teasersOffset")
      ).build(),
      CompiledArgument.Builder(
        name = "take",
        value = CompiledVariable("teasersTake")
      ).build()
    ))
    .selections(teaserListContentSelections)
    .build()
  )

  /**
   * Selected under the details page content: pageInfo for the row list, then elements typed
   * [MultiPurposeTeaserList!]!, so neither the list nor any row in it may be null.
   */
  private val contentSelections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "pageInfo",
      type = PageInfo.type.notNull()
    ).selections(pageInfoFieldSelections)
    .build(),
    CompiledField.Builder(
      name = "elements",
      type = MultiPurposeTeaserList.type.notNull().list().notNull()
    ).selections(teaserListElementSelections)
    .build()
  )

  /**
   * The details page's content is paged by the top-level offset and take variables, independent of
   * the per-row teasersOffset and teasersTake pair. Example: offset 0, take 5, teasersOffset 0 and
   * teasersTake 10 send 0 and 5 here and 0 and 10 to every row's content field.
   */
  private val detailsPageContentSelections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "content",
      type = DetailsPageContent.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "offset",
        value = CompiledVariable("offset")
      ).build(),
      CompiledArgument.Builder(
        name = "take",
        value = CompiledVariable("take")
      ).build()
    ))
    .selections(contentSelections)
    .build()
  )

  /**
   * Root field detailsPageByRrn, selected by the rrn variable and declared non-null, with the page
   * content nested beneath it.
   */
  private val detailsPageByRrnSelections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "detailsPageByRrn",
      type = DetailsPage.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "rrn",
        value = CompiledVariable("rrn")
      ).build()
    ))
    .selections(detailsPageContentSelections)
    .build()
  )

  /**
   * Public entry point; the getter returns the same prebuilt root list on every access, so no
   * selection tree is rebuilt per call.
   */
  val selections: List<CompiledField>
    get() = detailsPageByRrnSelections
}

/*
 * Defines the GetUsersForYouFeed GraphQL query for Apollo: its seven constructor properties are
 * the query's variables, and the companion supplies the fixed id, name and query text. When the
 * query runs, serializeVariables writes those properties as JSON, document() supplies the text
 * that references them, and adapter() reads the reply into the nested Data, ForYouView, Teaser and
 * Element classes. A caller supplies offset and take to pick a window of the feed and reads
 * pageInfo.hasNextPage from the reply. No state is shared beyond the immutable variables.
 */
package de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.adapter.GetUsersForYouFeedQuery_ResponseAdapter
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.adapter.GetUsersForYouFeedQuery_VariablesAdapter
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouDeezerAudioBookFields
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMagazineArticleFields
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMagazineIssueFields
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMovieFields
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMusicAlbumFields
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMusicArtistFields
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMusicPlaylistFields
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPodcastEpisodeFields
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPodcastFields
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPrhAudiobookFields
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouSeriesEpisodeFields
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouSeriesFields
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.selections.GetUsersForYouFeedQuerySelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DeezerAudiobookPictureRequest
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ImageFormatName
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PrhAudiobookPictureRequest

/**
 * The variables match the operation's declared ones, all non-null. offset and take go to
 * forYouView. imageFormatName sizes podcast and podcast-episode images. The two picture requests
 * go to the Deezer and PRH audiobook teaser image urls. The magazine width and height size issue
 * and article images, which are cropped with CROP_SMART.
 */
data class GetUsersForYouFeedQuery(
  val offset: Int,
  val take: Int,
  val deezerAudiobookPictureRequest: DeezerAudiobookPictureRequest,
  val prhAudiobookPictureRequest: PrhAudiobookPictureRequest,
  val imageFormatName: ImageFormatName,
  val magazineThumbnailWidth: Int,
  val magazineThumbnailHeight: Int,
) : Query<GetUsersForYouFeedQuery.Data> {
  /**
   * Returns the fixed OPERATION_ID constant, so every instance reports the same id whatever its
   * variables.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the variables adapter, which writes this instance's properties into the writer as
   * the JSON variables object sent with the document.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = GetUsersForYouFeedQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the Data adapter so that it reads a whole JSON object, the value of the reply's
   * data field.
   */
  override fun adapter(): Adapter<Data> = GetUsersForYouFeedQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the root field as the structured form of the query: named data, typed as the schema's
   * Query type, carrying the field selections that mirror the text in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
  ).selections(GetUsersForYouFeedQuerySelections.selections).build()

  /**
   * Root of the reply tree. forYouView is non-null, matching how the field is declared here.
   */
  data class Data(
    val forYouView: ForYouView,
  ) : Query.Data

  /**
   * Individual teasers may be null, but the list itself is not. pageInfo carries the paging flag.
   */
  data class ForYouView(
    val teasers: List<Teaser?>,
    val pageInfo: PageInfo,
  )

  /**
   * elementTitle comes straight from the teaser. element holds the typed content, with the
   * fragment that matches its __typename filled in.
   */
  data class Teaser(
    val elementTitle: String,
    val element: Element,
  )

  /**
   * A teaser's element: its [__typename] and, for each fragment of the query, that fragment's
   * fields, which are null when the element is not of the fragment's type.
   */
  data class Element(
    val __typename: String,
    val forYouMovieFields: ForYouMovieFields?,
    val forYouPodcastFields: ForYouPodcastFields?,
    val forYouPodcastEpisodeFields: ForYouPodcastEpisodeFields?,
    val forYouSeriesFields: ForYouSeriesFields?,
    val forYouSeriesEpisodeFields: ForYouSeriesEpisodeFields?,
    val forYouDeezerAudioBookFields: ForYouDeezerAudioBookFields?,
    val forYouPrhAudiobookFields: ForYouPrhAudiobookFields?,
    val forYouMusicAlbumFields: ForYouMusicAlbumFields?,
    val forYouMusicPlaylistFields: ForYouMusicPlaylistFields?,
    val forYouMusicArtistFields: ForYouMusicArtistFields?,
    val forYouMagazineIssueFields: ForYouMagazineIssueFields?,
    val forYouMagazineArticleFields: ForYouMagazineArticleFields?,
  )

  /**
   * hasNextPage is the only paging information the query requests.
   */
  data class PageInfo(
    val hasNextPage: Boolean,
  )

  companion object {
    /**
     * An opaque fixed identifier; id() hands it to Apollo unchanged.
     */
    const val OPERATION_ID: String =
        "93db849ae87a48b8c0230bd1ebfe1598e45e91626c43ca0725163d489b2a2662"

    /**
     * The text names each fragment on Element and defines it after the main selection, including
     * ForYouMagazineBrandFragment, which is used only inside the article fragment's issue brand.
     * Several fields are aliased, such as audiobookDescription, prhDuration, musicType, issueImage
     * and articleImage, so they appear in the reply under those alias names. The dollar signs are
     * escaped so that Kotlin keeps the variable references literal.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetUsersForYouFeed(\$offset: Int!, \$take: Int!, \$deezerAudiobookPictureRequest: DeezerAudiobookPictureRequest!, \$prhAudiobookPictureRequest: PrhAudiobookPictureRequest!, \$imageFormatName: ImageFormatName!, \$magazineThumbnailWidth: Int!, \$magazineThumbnailHeight: Int!) { forYouView(offset: \$offset, take: \$take) { teasers { elementTitle element { __typename ...ForYouMovieFields ...ForYouPodcastFields ...ForYouPodcastEpisodeFields ...ForYouSeriesFields ...ForYouSeriesEpisodeFields ...ForYouDeezerAudioBookFields ...ForYouPrhAudiobookFields ...ForYouMusicAlbumFields ...ForYouMusicPlaylistFields ...ForYouMusicArtistFields ...ForYouMagazineIssueFields ...ForYouMagazineArticleFields } } pageInfo { hasNextPage } } }  fragment ForYouMovieFields on Movie { id title descriptionV2 categoriesV2 { category number } genres productionYear watchImages { artworkPortrait { altText absoluteUri } } tier durationInSecondsV2 }  fragment ForYouPodcastFields on Podcast { id type title description categories { items { title } } numberOfEpisodes publisher image { custom(size: \$imageFormatName) { altText height mime url width } } mediaTier }  fragment ForYouPodcastEpisodeFields on PodcastEpisode { id type title description releaseDate podcast { id title } mediaTier url image { custom(size: \$imageFormatName) { altText height mime url width } } }  fragment ForYouSeriesFields on Format { id title descriptionV2 categoriesV2 { category number } genres productionYear watchImages { artworkPortrait { altText absoluteUri } } tier numberOfSeasons }  fragment ForYouSeriesEpisodeFields on Episode { id title descriptionV2 watchImages { default { altText absoluteUri } } }  fragment ForYouDeezerAudioBookFields on DeezerAudiobook { id title teaserImage { urls(pictureRequest: \$deezerAudiobookPictureRequest) copyright } duration audiobookDescription: description authors { name } }  fragment ForYouPrhAudiobookFields on PrhAudiobook { id title prhDuration: duration authorNames teaserImage { urls(pictureRequest: \$prhAudiobookPictureRequest) } bookshelf { purchased } }  fragment ForYouMusicAlbumFields on MusicAlbum { id title musicType: type images { size url } artist { name } }  fragment ForYouMusicPlaylistFields on MusicPlaylist { id title owner tracksCount images { size url } }  fragment ForYouMusicArtistFields on MusicArtist { id name images { size url } }  fragment ForYouMagazineIssueFields on MagazineIssue { id title path publication publicationDate special issueImage: image(width: \$magazineThumbnailWidth, height: \$magazineThumbnailHeight, strategy: CROP_SMART) }  fragment ForYouMagazineBrandFragment on MagazineBrand { id name path }  fragment ForYouMagazineArticleFields on MagazineArticle { id title path publication publicationDate readingTimeInMinutes articleImage: image(width: \$magazineThumbnailWidth, height: \$magazineThumbnailHeight, strategy: CROP_SMART) preview issue { title brand { __typename ...ForYouMagazineBrandFragment } } }"

    /**
     * Must equal the name after the query keyword in OPERATION_DOCUMENT; name() returns it.
     */
    const val OPERATION_NAME: String = "GetUsersForYouFeed"
  }
}

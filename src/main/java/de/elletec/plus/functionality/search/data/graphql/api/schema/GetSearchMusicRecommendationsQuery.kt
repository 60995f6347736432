/*
 * Joins the operation constants, a hand-written variable and the generated response adapter and
 * selections. With these, Apollo can send the document and parse the answer into the nested Data
 * classes below.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.search.data.graphql.api.schema.adapter.GetSearchMusicRecommendationsQuery_ResponseAdapter
import de.elletec.plus.functionality.search.data.graphql.api.schema.selections.GetSearchMusicRecommendationsQuerySelections

/**
 * The search's music page (the hero teasers): its teaser rows of editorial teasers
 * (each pointing at a playlist with images).
 */
data class GetSearchMusicRecommendationsQuery(
  val id: String,
) : Query<GetSearchMusicRecommendationsQuery.Data> {
  /**
   * id() and name() return the same string here, the operation name.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes the single variable directly, without a variables adapter. The writer must already be
   * inside the variables object. id is non-null, matching ID! in the document.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("id")
    writer.value(id)
  }

  /**
   * obj() reads the response's data object through the generated adapter.
   */
  override fun adapter(): Adapter<Data> = GetSearchMusicRecommendationsQuery_ResponseAdapter.Data.obj()

  /**
   * Pairs the schema's Query root type with the generated selections, giving the library the field
   * tree of the response.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
  ).selections(GetSearchMusicRecommendationsQuerySelections.selections).build()

  data class Data(
    val musicPage: MusicPage?,
  ) : Query.Data

  /**
   * The page, its row list, each row, each content entry and each element can be null, so
   * consumers check at every level.
   */
  data class MusicPage(
    val teaserRows: List<TeaserRow?>?,
  )

  data class TeaserRow(
    val id: String,
    val content: List<Content?>?,
  )

  /**
   * onMusicTeaserEditorial is set only when the content is a MusicTeaserEditorial. onMusicPlaylist
   * below works the same way.
   */
  data class Content(
    val __typename: String,
    val onMusicTeaserEditorial: OnMusicTeaserEditorial?,
  )

  data class OnMusicTeaserEditorial(
    val rrn: String,
    val title: String?,
    val subTitleOne: String?,
    val subTitleTwo: String?,
    val element: Element?,
  )

  data class Element(
    val __typename: String,
    val onMusicPlaylist: OnMusicPlaylist?,
  )

  data class OnMusicPlaylist(
    val images: List<Image>?,
  )

  data class Image(
    val url: String,
    val size: String,
  )

  companion object {
    const val OPERATION_ID: String = "GetSearchMusicRecommendations"

    /**
     * A getter, so the literal is returned on each access. The Data classes and the response
     * adapter mirror its fields and must change with it.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetSearchMusicRecommendations(\$id: ID!) { musicPage(id: \$id) { teaserRows { id content { __typename ... on MusicTeaserEditorial { rrn title subTitleOne subTitleTwo element { __typename ... on MusicPlaylist { images { url size } } } } } } } }"

    const val OPERATION_NAME: String = "GetSearchMusicRecommendations"
  }
}

/*
 * Defines a GraphQL query that fetches a single podcast by podcastId, returning its id, title and
 * category list. The variables adapter writes podcastId as $podcastId, which the document declares
 * as a required ID. The response adapter decodes the reply into Data, then Podcast, then
 * Categories, then Item.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter.PodcastQuery_ResponseAdapter
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter.PodcastQuery_VariablesAdapter
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.selections.PodcastQuerySelections

data class PodcastQuery(
  val podcastId: String,
) : Query<PodcastQuery.Data> {
  /**
   * obj() wraps the Data adapter so the whole response object is decoded into the classes below.
   */
  override fun adapter(): Adapter<Data> = PodcastQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    PodcastQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun document(): String = Companion.document()

  override fun name(): String = "Podcast"

  /**
   * The compiled selections must match the fields named in document(), because both describe the
   * same response shape.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
  ).selections(PodcastQuerySelections.getPodcastQuery()).build()

  override fun id(): String = "472a4a9fa095f5aacdf588e2c24678493b90727d5a47d6ea6db2445eb26eedde"

  /**
   * podcast is non-nullable, so decoding expects the server to return an object for the requested
   * id.
   */
  data class Data(
    val podcast: Podcast
  ) : Query.Data

  data class Podcast(
    val id: String,
    val title: String,
    val categories: Categories
  )

  /**
   * The items list is required, but each entry and each item title may be null, unlike the
   * podcast's own title.
   */
  data class Categories(
    val items: List<Item?>
  )

  data class Item(
    val id: String,
    val title: String?
  )

  companion object {
    /**
     * Selects exactly id, title and the categories' items, matching the data classes above.
     */
    fun document(): String = "query Podcast(\$podcastId: ID!) { podcast(id: \$podcastId) { id title categories { items { id title } } } }"
  }
}

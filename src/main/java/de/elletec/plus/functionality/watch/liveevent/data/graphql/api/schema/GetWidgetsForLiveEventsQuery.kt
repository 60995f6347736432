/*
 * Defines a GraphQL query with no variables that fetches all live events with their timing,
 * category, text and image URLs. Apollo sends the text from queryText, labels the operation with
 * the fixed id and name, and decodes the reply through the generated response adapter into Data.
 * rootField links the selections to the schema's Query type.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EventCategory
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.adapter.GetWidgetsForLiveEventsQuery_ResponseAdapter
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.selections.GetWidgetsForLiveEventsQuerySelections
import kotlinx.datetime.Instant

class GetWidgetsForLiveEventsQuery : Query<GetWidgetsForLiveEventsQuery.Data> {
  override fun id(): String = "c06ba71fe77ea6bdb4385672dc28fca65f83d05143b557aa52573ceb52bc2c4a"

  override fun name(): String = "GetWidgetsForLiveEvents"

  /**
   * Parsing is delegated to the generated adapter, which must build exactly the Data and LiveEvent
   * shapes declared below.
   */
  override fun adapter(): Adapter<Data> = GetWidgetsForLiveEventsQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // no variables
  }

  override fun document(): String = queryText()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
  )
    .selections(GetWidgetsForLiveEventsQuerySelections.selections)
    .build()

  /**
   * With no variables, every instance describes the same request, so any two instances are equal
   * and share one class-based hash.
   */
  override fun equals(other: Any?): Boolean = other != null && this::class == other::class

  override fun hashCode(): Int = this::class.hashCode()

  data class Data(
    val liveEvents: List<LiveEvent>,
  ) : Query.Data

  /**
   * Field order and names follow the selection in queryText. Only location and shortDescription
   * may be null, and subTitleTags holds untyped elements.
   */
  data class LiveEvent(
    val id: String,
    val contentId: String,
    val title: String,
    val titlePress: String,
    val subTitleTags: List<Any?>,
    val location: String?,
    val requiredPermission: String,
    val images: Images,
    val streamStart: Instant,
    val streamEnd: Instant,
    val availableUntil: Instant,
    val displayStreamStart: Instant,
    val eventCategory: EventCategory,
    val eventSubCategory: String,
    val description: String,
    val shortDescription: String?,
  )

  /**
   * Each image variant and its url may be null, so callers must check both levels.
   */
  data class Images(
    val artworkLandscape: ArtworkLandscape?,
    val artworkPortrait: ArtworkPortrait?,
    val default: Default?,
  )

  data class ArtworkLandscape(
    val url: String?,
  )

  data class ArtworkPortrait(
    val url: String?,
  )

  data class Default(
    val url: String?,
  )

  companion object {
    /**
     * The query text, selections and response adapter must list the same fields, or responses will
     * not match Data.
     */
    fun queryText(): String = "query GetWidgetsForLiveEvents { liveEvents { id contentId title titlePress subTitleTags location requiredPermission images { artworkLandscape { url } artworkPortrait { url } default { url } } streamStart streamEnd availableUntil displayStreamStart eventCategory eventSubCategory description shortDescription } }"
  }
}

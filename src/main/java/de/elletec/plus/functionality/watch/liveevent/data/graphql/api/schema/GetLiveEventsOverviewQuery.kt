/*
 * Defines a GraphQL query for the live-events overview, optionally scoped to one overview page,
 * together with its typed response model. Apollo writes the overviewPage variable through
 * serializeVariables, identifies the operation by document() and id(), and parses the reply
 * through adapter() into Data, whose nested classes mirror the selection set of queryText. The
 * query text, the rootField selections and the response adapter must keep the same field shape.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.core.graphql.schema.type.EventCategory
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.adapter.GetLiveEventsOverviewQuery_ResponseAdapter
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.adapter.GetLiveEventsOverviewQuery_VariablesAdapter
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.selections.GetLiveEventsOverviewQuerySelections

import kotlinx.datetime.Instant

/**
 * Optional distinguishes leaving the variable out (Optional.Absent) from sending it with a value,
 * including an explicit null.
 */
public data class GetLiveEventsOverviewQuery(
  public val overviewPage: Optional<String?>,
) : Query<GetLiveEventsOverviewQuery.Data> {
  /**
   * obj() wraps the field adapter so it reads the surrounding JSON object of the response.
   */
  override fun adapter(): Adapter<Data> = GetLiveEventsOverviewQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = GetLiveEventsOverviewQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun document(): String = queryText()

  /**
   * Roots the selection tree at the schema's Query type under the "data" key, which Apollo uses
   * for cache reads and writes.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type).selections(GetLiveEventsOverviewQuerySelections.selections).build()

  /**
   * Fixed operation hash; it identifies this exact query text, so it has to change whenever
   * queryText changes.
   */
  override fun id(): String = "a5e7f6b081072fe8daacef714264fdc156ee920fdc6f73e02ce7629c03f3d280"

  override fun name(): String = "GetLiveEventsOverview"

  /**
   * Nullable, so a reply without an overview parses to Data(null) instead of failing.
   */
  public data class Data(
    public val liveEventsOverview: LiveEventsOverview?,
  ) : Query.Data

  public data class LiveEventsOverview(
    public val title: String,
    public val teaserRows: List<TeaserRow>,
  )

  public data class TeaserRow(
    public val title: String,
    public val overviewPage: String?,
    public val events: List<Event>,
  )

  public data class Event(
    public val id: String,
    public val contentId: String,
    public val formatId: String?,
    public val availableUntil: Instant,
    public val displayStreamStart: Instant,
    public val title: String,
    public val streamStart: Instant,
    public val streamEnd: Instant,
    public val eventCategory: EventCategory,
    public val eventSubCategory: String,
    public val requiredPermission: String,
    public val images: Images,
  )

  /**
   * Both artwork levels are nullable, so callers must check the artwork object and then its url.
   */
  public data class Images(
    public val artworkLandscape: ArtworkLandscape?,
    public val artworkPortrait: ArtworkPortrait?,
  )

  public data class ArtworkLandscape(
    public val url: String?,
  )

  public data class ArtworkPortrait(
    public val url: String?,
  )

  public companion object {
    /**
     * ${'$'} emits a literal dollar sign, so $overviewPage stays a GraphQL variable rather than
     * becoming a Kotlin string template.
     */
    public fun queryText(): String =
        "query GetLiveEventsOverview(${'$'}overviewPage: String) { liveEventsOverview(overviewPage: ${'$'}overviewPage) { title teaserRows { title overviewPage events { id contentId formatId availableUntil displayStreamStart title streamStart streamEnd eventCategory eventSubCategory requiredPermission images { artworkLandscape { url } artworkPortrait { url } } } } } }"
  }
}

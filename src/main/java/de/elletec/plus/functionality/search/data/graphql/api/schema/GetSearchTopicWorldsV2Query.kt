/*
 * Describes a GraphQL query that fetches one page of topic worlds for the Apollo Kotlin runtime,
 * using an offset and a page size named take. The runtime serializes both integers as variables
 * and sends the query text or its fixed id. It decodes the reply into Data, which holds the page's
 * Element list and a PageInfo flag. Each Element carries its categories and an Image. A caller can
 * request the next page while hasNextPage is true.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.search.data.graphql.api.schema.adapter.GetSearchTopicWorldsV2Query_ResponseAdapter
import de.elletec.plus.functionality.search.data.graphql.api.schema.adapter.GetSearchTopicWorldsV2Query_VariablesAdapter
import de.elletec.plus.functionality.search.data.graphql.api.schema.selections.GetSearchTopicWorldsV2QuerySelections

/**
 * Retrieves topic worlds, paged by offset and take.
 */
@Suppress("LocalVariableName")
data class GetSearchTopicWorldsV2Query(
  val offset: Int,
  val take: Int
) : Query<GetSearchTopicWorldsV2Query.Data> {
  /**
   * Parses the top-level data object into Data; it is not wrapped as nullable, so a null data
   * object is not accepted.
   */
  override fun adapter(): Adapter<Data> = GetSearchTopicWorldsV2Query_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes offset and take as the $offset and $take variables; both are declared Int! and so are
    // always sent.
    GetSearchTopicWorldsV2Query_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun document(): String = queryText()

  /**
   * Uses the __root selection set, which matches the topicWorldsV2 fields in queryText, so cache
   * reads and writes cover the same fields as the request.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
  ).selections(GetSearchTopicWorldsV2QuerySelections.__root).build()

  /**
   * Operation identifier that Apollo can send instead of the query text when persisted queries are
   * used.
   */
  override fun id(): String = "c59cf8efbf14e7fab421e8fae51737815bf4a718271283de1f56c79d78a24de0"

  override fun name(): String = "GetSearchTopicWorldsV2"

  companion object {
    /**
     * Each element asks for the three image variants logo, landscape and thumbnail, along with
     * pageInfo.hasNextPage to drive paging.
     */
    fun queryText(): String = "query GetSearchTopicWorldsV2(\$offset: Int!, \$take: Int!) { topicWorldsV2(offset: \$offset, take: \$take) { elements { id path title description categories image { logo landscape thumbnail } } pageInfo { hasNextPage } } }"
  }

  data class Data(
    val topicWorldsV2: TopicWorldsV2
  ) : Query.Data

  /**
   * Elements holds at most one page's worth of results; PageInfo says whether a request with a
   * higher offset can return more.
   */
  data class TopicWorldsV2(
    val elements: List<Element>,
    val pageInfo: PageInfo
  )

  data class Element(
    val id: String,
    val path: String,
    val title: String,
    val description: String,
    val categories: List<String>,
    val image: Image
  )

  /**
   * Only logo is nullable, so code that shows an element must handle a missing logo, while
   * landscape and thumbnail are always present.
   */
  data class Image(
    val logo: String?,
    val landscape: String,
    val thumbnail: String
  )

  data class PageInfo(
    val hasNextPage: Boolean
  )
}

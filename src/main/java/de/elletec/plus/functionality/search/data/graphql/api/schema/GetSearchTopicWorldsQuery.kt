/*
 * Describes one GraphQL query that fetches a page of topic worlds, using offset and take as
 * variables, through Apollo's Query interface. document() returns the query text from the
 * companion. serializeVariables writes offset and take through the variables adapter. adapter()
 * parses the response into Data, and rootField() attaches the selections to the schema's Query
 * type. The nested classes mirror the selected fields: Data holds TopicWorlds, which holds a list
 * of Element plus PageInfo.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.search.data.graphql.api.schema.adapter.GetSearchTopicWorldsQuery_ResponseAdapter
import de.elletec.plus.functionality.search.data.graphql.api.schema.adapter.GetSearchTopicWorldsQuery_VariablesAdapter
import de.elletec.plus.functionality.search.data.graphql.api.schema.selections.GetSearchTopicWorldsQuerySelections
import com.apollographql.apollo3.api.obj

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "IMPLICIT_NOTHING_TYPE_ARGUMENT_IN_RETURN_POSITION",
  "NOTHING_TO_INLINE",
  "PARAMETER_NAME_CHANGED_ON_OVERRIDE",
  "REDUNDANT_PROJECTION",
  "RemoveRedundantQualifierName",
)
/**
 * Both values are sent as the non-null $offset and $take variables; offset 0 with take 54 asks for
 * the first 54 elements.
 */
data class GetSearchTopicWorldsQuery(
  val offset: Int,
  val take: Int,
) : Query<GetSearchTopicWorldsQuery.Data> {
  override fun id(): String = "e09ea9892995953640f0bac7b1d3a58aeb438f3cd54935c4b7ae035a02a2a555"
  override fun name(): String = "GetSearchTopicWorlds"

  override fun document(): String = getQueryString()

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) = GetSearchTopicWorldsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = GetSearchTopicWorldsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
      )
  .selections(GetSearchTopicWorldsQuerySelections.topicWorldsSelections)
  .build()

  data class Data(
    val topicWorlds: TopicWorlds,
  ) : Query.Data

  data class TopicWorlds(
    val elements: List<Element>,
    val pageInfo: PageInfo,
  )

  data class Element(
    val id: String,
    val path: String,
    val title: String,
    val description: String,
    val categories: List<String>,
    val image: Image,
  )

  /**
   * logo is the only nullable field here, so responses may leave it null while the other three
   * image fields must be present.
   */
  data class Image(
    val logo: String?,
    val landscape: String,
    val landscapeWide: String,
    val thumbnail: String,
  )

  /**
   * Callers can compare offset plus take against totalCount, or check hasNextPage, to decide
   * whether to request another page.
   */
  data class PageInfo(
    val hasNextPage: Boolean,
    val totalCount: Int,
  )

  companion object {
    /**
     * The fields listed here must match the nested data classes, because the response adapter
     * fills those classes.
     */
    fun getQueryString(): String = "query GetSearchTopicWorlds(\$offset: Int!, \$take: Int!) { topicWorlds(offset: \$offset, take: \$take) { elements { id path title description categories image { logo landscape landscapeWide thumbnail } } pageInfo { hasNextPage totalCount } } }"
  }
}

/*
 * Describes a GraphQL query that fetches one topic world by its path, along with its id, title,
 * description and a nested set of image strings. The Apollo runtime calls serializeVariables to
 * write the path variable and sends the text from document(). It then parses the reply through the
 * response adapter into Data, which holds TopicWorldByPathV2, which holds Image. rootField and
 * name() give the same operation in schema and naming terms.
 */
package de.elletec.plus.functionality.core.topicworld.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.core.topicworld.data.graphql.api.schema.adapter.TopicWorldByPathV2Query_ResponseAdapter
import de.elletec.plus.functionality.core.topicworld.data.graphql.api.schema.adapter.TopicWorldByPathV2Query_VariablesAdapter
import de.elletec.plus.functionality.core.topicworld.data.graphql.api.schema.selections.TopicWorldByPathV2QuerySelections

data class TopicWorldByPathV2Query(
    val path: String,
) : Query<TopicWorldByPathV2Query.Data> {

    /**
     * Binds the precomputed selection tree to the schema's root Query type, so the runtime knows
     * which fields sit under the response's data object.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(
            name = "data",
            type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
        )
            .selections(TopicWorldByPathV2QuerySelections.rootSelections)
            .build()


    /**
     * A constant that does not depend on path, so every instance of this query reports the same
     * id.
     */
    override fun id(): String = "e959d7ae57abb56337bf3c3ee3384a40550df4ffc8ad5cfa4ea051034e3cec89"

    override fun document(): String = queryText()

    override fun name(): String = "TopicWorldByPathV2"

    override fun adapter(): Adapter<Data> = TopicWorldByPathV2Query_ResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) = TopicWorldByPathV2Query_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    /**
     * The only non-null field mirrors the single selection; the response adapter throws if it is
     * absent.
     */
    data class Data(
        val topicWorldByPathV2: TopicWorldByPathV2,
    ) : Query.Data

    data class TopicWorldByPathV2(
        val id: String,
        val title: String,
        val description: String,
        val image: Image,
    )

    /**
     * Only logo is nullable, matching the query text and NullableStringAdapter in the response
     * adapter; the other three must be present.
     */
    data class Image(
        val landscape: String,
        val logo: String?,
        val landscapeWide: String,
        val thumbnail: String,
    )

    companion object {
        fun queryText(): String {
            // The dollar signs are escaped so Kotlin does not interpolate them; String! makes path
            // a required variable on the server side.
            return "query TopicWorldByPathV2(\$path: String!) " +
                    "{ topicWorldByPathV2(path: \$path) " +
                    "{ id title description image { landscape logo landscapeWide thumbnail } } }"
        }
    }

}

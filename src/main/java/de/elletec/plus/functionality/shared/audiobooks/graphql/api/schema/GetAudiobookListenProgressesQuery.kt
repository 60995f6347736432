/*
 * Describes a GraphQL query that fetches listen progress for a list of audiobook ids through the
 * Apollo Query interface. The ids are written as the $ids variable by the variables adapter, and
 * the response is read by the response adapter into Data. Data holds a list of
 * AudiobookListenProgress entries, each of which may be null. rootField attaches the selection
 * tree to the schema's root Query type so the response can be read against it.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter.GetAudiobookListenProgressesQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter.GetAudiobookListenProgressesQuery_VariablesAdapter
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.selections.GetAudiobookListenProgressesQuerySelections
import kotlinx.datetime.Instant

/**
 * The list itself is required, matching the [ID]! declaration, but its elements may be null.
 */
data class GetAudiobookListenProgressesQuery(
    val ids: List<String?>,
) : Query<GetAudiobookListenProgressesQuery.Data> {
    /**
     * Returns a fixed string used as the operation id; it does not change with the ids passed in.
     */
    override fun id(): String = "db164eb525da705e5a3a884838ce867ab0f69fbf40778f3c53718b074244984c"

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = "GetAudiobookListenProgresses"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // Writes this instance's ids as the single $ids variable.
        GetAudiobookListenProgressesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> =
        GetAudiobookListenProgressesQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField =
        CompiledField
            .Builder(
                name = "data",
                type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type,
            )
            .selections(
                selections = GetAudiobookListenProgressesQuerySelections.__root,
            ).build()

    /**
     * Entries are nullable, so a missing progress record comes back as null in its slot rather
     * than failing the whole response.
     */
    data class Data(
        val audiobookListenProgresses: List<AudiobookListenProgress?>,
    ) : Query.Data

    /**
     * Users progress of an audiobook
     */
    data class AudiobookListenProgress(
        val id: String,
        val chapterRrn: String,
        val playedDurationInChapter: Int,
        val updated: Instant,
    )

    companion object {
        /**
         * The getter builds the string again on every access; ${'$'} yields a literal dollar sign
         * so Kotlin does not read $ids as a string template.
         */
        val OPERATION_DOCUMENT: String
            get() = ("query GetAudiobookListenProgresses("
                + "${'$'}ids: [ID]!"
                + ") "
                + "{ audiobookListenProgresses(ids: ${'$'}ids) { id chapterRrn playedDurationInChapter updated } }"
                )
    }
}

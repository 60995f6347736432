/*
 * Asks the server whether one magazine article, picked by its rrn, is marked as a favourite.
 * Apollo writes rrn into the request through serializeVariables, sends the document or its id, and
 * parses the reply through adapter() into Data. The result is a single nullable favorite flag
 * under magazineArticle.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.magazine.data.graphql.api.schema.adapter.GetMagazineArticleFavoriteQuery_ResponseAdapter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.adapter.GetMagazineArticleFavoriteQuery_VariablesAdapter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.selections.GetMagazineArticleFavoriteQuerySelections

/**
 * As a data class it compares by rrn, so two queries for the same article are equal and share a
 * hash code.
 */
data class GetMagazineArticleFavoriteQuery(
    val rrn: String
) : Query<GetMagazineArticleFavoriteQuery.Data> {
    override fun adapter(): Adapter<Data> = GetMagazineArticleFavoriteQuery_ResponseAdapter.Data.obj()
    override fun document(): String = Companion.document()
    override fun id(): String = "2a6d3a6bfe1a1fba602339df638ea02400db094ae7a5136a236c854dab40c237"
    override fun name(): String = "GetMagazineArticleFavorite"

    override fun rootField(): CompiledField = CompiledField.Builder(
            name = "data",
            type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
            ).selections(GetMagazineArticleFavoriteQuerySelections.selections)
            .build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
    GetMagazineArticleFavoriteQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    companion object {
        // The backslash keeps $rrn a literal GraphQL variable instead of a Kotlin template. ID!
        // makes it required, which matches the non-null rrn property.
        fun document(): String = "query GetMagazineArticleFavorite(\$rrn: ID!) { magazineArticle(rrn: \$rrn) { favorite } }"
    }

    data class Data(
        val magazineArticle: MagazineArticle
    ) : Query.Data

    data class MagazineArticle(
        val favorite: Boolean?
    )
}

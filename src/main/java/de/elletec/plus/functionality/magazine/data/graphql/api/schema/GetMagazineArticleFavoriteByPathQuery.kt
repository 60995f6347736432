/*
 * Describes the GetMagazineArticleFavoriteByPath query, which asks only for the favorite flag of
 * the article at a given path. The path becomes the $path variable and document() supplies the
 * text. The response adapter parses the result into Data, which holds a MagazineArticleByPath.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.magazine.data.graphql.api.schema.adapter.GetMagazineArticleFavoriteByPathQuery_ResponseAdapter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.adapter.GetMagazineArticleFavoriteByPathQuery_VariablesAdapter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.selections.GetMagazineArticleFavoriteByPathQuerySelections

data class GetMagazineArticleFavoriteByPathQuery(
  val path: kotlin.String
) : com.apollographql.apollo3.api.Query<GetMagazineArticleFavoriteByPathQuery.Data> {
  override fun adapter(): com.apollographql.apollo3.api.Adapter<Data> = GetMagazineArticleFavoriteByPathQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(
    writer: com.apollographql.apollo3.api.json.JsonWriter,
    customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters
  ) = GetMagazineArticleFavoriteByPathQuery_VariablesAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = this)

  override fun document(): kotlin.String = Companion.document()
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = CompiledField.Builder(
    "data",
    de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
  ).selections(GetMagazineArticleFavoriteByPathQuerySelections.selections).build()

  override fun id(): kotlin.String = "b2d4254098841868f156d1a36838626779eb4208d05c194d754077bb39dfb24b"
  override fun name(): kotlin.String = "GetMagazineArticleFavoriteByPath"

  data class Data(
    val magazineArticleByPath: MagazineArticleByPath
  ) : com.apollographql.apollo3.api.Query.Data

  /**
   * favorite is nullable, so callers must treat an absent value separately from false.
   */
  data class MagazineArticleByPath(
    val favorite: kotlin.Boolean?
  )

  companion object {
    /**
     * Selects only favorite under the same magazineArticleByPath field that the full article query
     * uses, so checking the flag does not fetch the article's content or fragments.
     */
    fun document(): kotlin.String = "query GetMagazineArticleFavoriteByPath(\$path: String!) { magazineArticleByPath(path: \$path) { favorite } }"
  }
}

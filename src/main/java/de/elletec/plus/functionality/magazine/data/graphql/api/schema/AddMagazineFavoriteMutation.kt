/*
 * Builds the AddMagazineFavorite GraphQL mutation for Apollo. The articleRrn held by the data
 * class becomes the $articleRrn variable through serializeVariables, and document() supplies the
 * operation text. The response adapter then reads the returned JSON into Data, whose
 * MagazineAddFavorite holds a single non-null success flag. The document text, the selections and
 * the nested Data classes describe the same fields, so they must change together.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.magazine.data.graphql.api.schema.adapter.AddMagazineFavoriteMutation_ResponseAdapter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.adapter.AddMagazineFavoriteMutation_VariablesAdapter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.selections.AddMagazineFavoriteMutationSelections

data class AddMagazineFavoriteMutation(
  val articleRrn: kotlin.String
) : com.apollographql.apollo3.api.Mutation<AddMagazineFavoriteMutation.Data> {
  override fun adapter(): com.apollographql.apollo3.api.Adapter<Data> =
      AddMagazineFavoriteMutation_ResponseAdapter.Data.obj()

  /**
   * Delegates to the variables adapter, which writes this instance's articleRrn as the JSON
   * variables sent with the document.
   */
  override fun serializeVariables(
    writer: com.apollographql.apollo3.api.json.JsonWriter,
    customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters
  ) = AddMagazineFavoriteMutation_VariablesAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = this)

  override fun document(): kotlin.String = Companion.document()
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = CompiledField.Builder(
    "data",
    de.elletec.plus.functionality.shared.core.graphql.schema.type.Mutation.type
  ).selections(AddMagazineFavoriteMutationSelections.selections).build()

  /**
   * Fixed operation id that Apollo can send instead of the full text when persisted operations are
   * used; it belongs to this exact document, so editing the document calls for a matching id.
   */
  override fun id(): kotlin.String = "603533422a3016c06c9f0cd5518b1d492899d9a7b7794d143908f357b261a100"
  override fun name(): kotlin.String = "AddMagazineFavorite"

  data class Data(
    val magazineAddFavorite: MagazineAddFavorite
  ) : com.apollographql.apollo3.api.Mutation.Data

  data class MagazineAddFavorite(
    val success: kotlin.Boolean
  )

  companion object {
    fun document(): kotlin.String = "mutation AddMagazineFavorite(\$articleRrn: ID!) { magazineAddFavorite(articleRrn: \$articleRrn) { success } }"
  }
}

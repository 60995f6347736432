/*
 * Describes the GraphQL mutation that removes one magazine article, chosen by its articleRrn, from
 * favorites. Apollo writes articleRrn as the sole variable through serializeVariables and sends
 * mutationDocument() or the id(). It then parses the reply through adapter() into Data, which
 * carries only the success flag of magazineRemoveFavorite. rootField builds the matching selection
 * tree against the schema's Mutation type.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.magazine.data.graphql.api.schema.adapter.RemoveMagazineFavoriteMutation_ResponseAdapter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.adapter.RemoveMagazineFavoriteMutation_VariablesAdapter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.selections.RemoveMagazineFavoriteMutationSelections

/**
 * Removes a magazine article from favorites.
 */
data class RemoveMagazineFavoriteMutation(
  /** Article identifier */
  val articleRrn: String
) : Mutation<RemoveMagazineFavoriteMutation.Data> {
  override fun adapter(): Adapter<Data> = RemoveMagazineFavoriteMutation_ResponseAdapter.Data.obj()

  /**
   * The articleRrn property fills the non-null $articleRrn: ID! variable of mutationDocument.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = RemoveMagazineFavoriteMutation_VariablesAdapter.toJson(writer, customScalarAdapters,
      this
  )

  override fun document(): String = mutationDocument()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Mutation.type)
      .selections(RemoveMagazineFavoriteMutationSelections.getRemoveFavoriteField())
      .build()

  /**
   * Fixed identifier that Apollo can send instead of the mutation text when persisted queries are
   * used.
   */
  override fun id(): String = "7435ab8c0960951ce4c78914a051366514b8344d49566ebb8f8929235cbc2695"

  override fun name(): String = "RemoveMagazineFavorite"

  /**
   * Removes a magazine article from favorites.
   */
  data class Data(
    /** Remove a magazine article from favorites. */
    val magazineRemoveFavorite: MagazineRemoveFavorite
  ) : Mutation.Data

  /**
   * Only success is selected, so callers learn whether the removal worked but get no updated
   * article or favorites list back.
   */
  data class MagazineRemoveFavorite(
    /** Whether the operation was successful. */
    val success: Boolean
  )

  companion object {
    fun mutationDocument(): String = "mutation RemoveMagazineFavorite(${'$'}articleRrn: ID!) { magazineRemoveFavorite(articleRrn: ${'$'}articleRrn) { success } }"
  }
}

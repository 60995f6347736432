/*
 * Defines a GraphQL query with no variables that reads the single root field
 * parentalControlAgeRatingV2. Apollo sends the document or its id, reads the reply through the
 * response adapter into Data, and the selections from rootField drive field mapping and caching.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.core.graphql.schema.type.ParentalControlAgeRating
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter.GetParentalControlAgeRatingV2Query_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.selections.GetParentalControlAgeRatingV2QuerySelections

public class GetParentalControlAgeRatingV2Query() : Query<GetParentalControlAgeRatingV2Query.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This query has no variables.
  }

  override fun adapter(): Adapter<Data> = GetParentalControlAgeRatingV2Query_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
  ).selections(GetParentalControlAgeRatingV2QuerySelections.getSelections())
   .build()

  /**
   * Only the class is compared because there are no variables, so every instance equals every
   * other one. hashCode below returns the class hash to stay consistent with this.
   */
  override fun equals(other: Any?): Boolean =
      other != null && other::class == GetParentalControlAgeRatingV2Query::class

  override fun hashCode(): Int = GetParentalControlAgeRatingV2Query::class.hashCode()

  /**
   * The field is selected without subfields, so it is a leaf value. It is nullable, so a JSON null
   * decodes to null here and callers need a fallback when no rating comes back.
   */
  public data class Data(
    public val parentalControlAgeRatingV2: ParentalControlAgeRating?,
  ) : Query.Data

  public companion object {
    /**
     * The selection uses no fragments, so the document is just the one operation, and the getter
     * rebuilds it on each access.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetParentalControlAgeRatingV2 { parentalControlAgeRatingV2 }"

    public const val OPERATION_NAME: String = "GetParentalControlAgeRatingV2"

    public const val OPERATION_ID: String =
        "65b43d82e6baba283263c2be84014ffb8dedddbf3fb66034dd9c46833873f2b6"
  }
}

/*
 * Describes the GetLegalText GraphQL operation for Apollo: its variables, operation text,
 * identifier and the parsing of its response. The variables adapter writes this class's properties
 * as request variables. The response adapter reads the result into Data, and rootSelections supply
 * the compiled field tree. Callers pass a category and a text type, and may leave version absent.
 */
package de.elletec.plus.functionality.core.legal.text.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.core.legal.text.data.graphql.api.schema.adapter.GetLegalTextQuery_ResponseAdapter
import de.elletec.plus.functionality.core.legal.text.data.graphql.api.schema.adapter.GetLegalTextQuery_VariablesAdapter
import de.elletec.plus.functionality.core.legal.text.data.graphql.api.schema.selections.GetLegalTextQuerySelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LegalTextCategory
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LegalTextCategoryV2
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LegalTextType
import kotlinx.datetime.Instant

/**
 * Because version defaults to Optional.Absent, the $version variable is left out of the serialized
 * variables, which is not the same as sending Optional.Present(null).
 */
data class GetLegalTextQuery(
  val category: LegalTextCategoryV2,
  val textType: LegalTextType,
  val version: Optional<Int?> = Optional.Absent
) : Query<GetLegalTextQuery.Data> {
  override fun adapter(): Adapter<Data> = GetLegalTextQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetLegalTextQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
  )
      .selections(GetLegalTextQuerySelections.rootSelections)
      .build()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * The mapper reads only data and version. Here version is a String, while the $version variable
   * it can be filtered by is an Int.
   */
  data class LegalTextV2(
    val category: LegalTextCategory,
    val createdAt: Instant,
    val `data`: String,
    val id: String,
    val releaseDate: Instant,
    val version: String
  )

  /**
   * legalTextV2 is nullable. The data source turns a null value here into a NoContent error.
   */
  data class Data(
    val legalTextV2: LegalTextV2?
  ) : Query.Data

  companion object {
    const val OPERATION_ID: String =
        "756467643eb9cbc1756b263a4e01ea549038d88b0f04d130724ce194676a1b14"

    /**
     * The dollar signs are escaped so that Kotlin keeps $category, $textType and $version as
     * GraphQL variable names instead of treating them as string templates.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query GetLegalText(\$category: LegalTextCategoryV2!, \$textType: LegalTextType!, \$version: Int) { legalTextV2(category: \$category, type: \$textType, version: \$version) { category createdAt data id releaseDate version } }"

    const val OPERATION_NAME: String = "GetLegalText"
  }
}

/*
 * Asks the server whether a parental-control PIN is valid and returns the verdict as a single
 * boolean. The query wraps a ParentalControlPinInput and follows the same Apollo contract as the
 * other operations. Its variables adapter writes the input, and the response adapter reads the one
 * scalar field into Data.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.core.graphql.schema.type.ParentalControlPinInput
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter.ValidateParentalControlPinV2Query_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter.ValidateParentalControlPinV2Query_VariablesAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.selections.ValidateParentalControlPinV2QuerySelections

@Suppress("UNCHECKED_CAST", "unused", "ConvertLambdaToReference", "RedundantVisibilityModifier",
    "USELESS_CAST", "PropertyName", "RemoveRedundantQualifierName")
/**
 * The caller fills the whole input object; it is sent unchanged as the $input variable.
 */
data class ValidateParentalControlPinV2Query(
  val input: ParentalControlPinInput,
) : Query<ValidateParentalControlPinV2Query.Data> {
  public override fun id(): String = "4c6ef5c527bc52edb0b16dd0c0571518e50a80a8170f5a58a675c8fb3981dd28"

  public override fun name(): String = "ValidateParentalControlPinV2"

  public override fun document(): String = queryText()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
  ).selections(ValidateParentalControlPinV2QuerySelections.__root).build()

  public override fun adapter(): Adapter<Data> = ValidateParentalControlPinV2Query_ResponseAdapter.Data.obj()

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ValidateParentalControlPinV2Query_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public companion object {
    /**
     * The field is a scalar, so the document has no selection set or fragments.
     */
    public fun queryText() = "query ValidateParentalControlPinV2(\$input: ParentalControlPinInput!) { parentalControlValidatePinV2(input: \$input) }"
  }

  /**
   * The field is non-null, so a response carrying null here cannot be turned into Data.
   */
  public data class Data(
    public val parentalControlValidatePinV2: Boolean,
  ) : Query.Data
}

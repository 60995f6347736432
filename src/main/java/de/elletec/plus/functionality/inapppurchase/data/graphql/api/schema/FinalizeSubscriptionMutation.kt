/*
 * Defines the Apollo mutation that finalizes an in-app subscription on the server. The variables
 * adapter writes the request object as the $request variable. The document text and selections
 * describe the fields asked for. The response adapter parses the reply into the nested Data,
 * FinalizeIapSubscriptionV2 and Error classes. Data holds a nullable result, while success and
 * errors inside it are non-null.
 */
package de.elletec.plus.functionality.inapppurchase.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.inapppurchase.data.graphql.api.schema.adapter.FinalizeSubscriptionMutation_ResponseAdapter
import de.elletec.plus.functionality.inapppurchase.data.graphql.api.schema.adapter.FinalizeSubscriptionMutation_VariablesAdapter
import de.elletec.plus.functionality.inapppurchase.data.graphql.api.schema.selections.FinalizeSubscriptionMutationSelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.FinalizeIapSubscriptionV2Request
import de.elletec.plus.functionality.shared.core.graphql.schema.type.IapErrorCode

data class FinalizeSubscriptionMutation(
  val request: FinalizeIapSubscriptionV2Request
) : Mutation<FinalizeSubscriptionMutation.Data> {
  override fun adapter(): Adapter<Data> = FinalizeSubscriptionMutation_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    FinalizeSubscriptionMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun document(): String = documentText()

  /**
   * Root field typed as the schema's Mutation type, carrying the generated selections; Apollo uses
   * this field tree, for example, when normalizing responses into its cache.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Mutation.type
  )
  .selections(FinalizeSubscriptionMutationSelections.selections)
  .build()

  /**
   * Fixed operation identifier that Apollo can send instead of the full document text, for example
   * with persisted queries.
   */
  override fun id(): String = "d93980bc21686ce79ce82f1402e18df74cac122e22cae334b1430c4990e85fce"

  override fun name(): String = "FinalizeSubscription"

  companion object {
    /**
     * The $ signs are escaped so that Kotlin does not treat $request as string interpolation.
     */
    fun documentText(): String = "mutation FinalizeSubscription(\$request: FinalizeIapSubscriptionV2Request!) { finalizeIapSubscriptionV2(request: \$request) { success errors { code message } } }"
  }

  data class Data(
    val finalizeIapSubscriptionV2: FinalizeIapSubscriptionV2?
  ) : Mutation.Data

  data class Error(
    val code: IapErrorCode,
    val message: String
  )

  data class FinalizeIapSubscriptionV2(
    val success: Boolean,
    val errors: List<Error>
  )
}

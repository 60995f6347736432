/*
 * Converts the response of the finalize-subscription mutation between JSON and its Kotlin model,
 * in both directions. Data handles the top-level object and hands its one field to
 * FinalizeIapSubscriptionV2, which reads and writes its error list through Error. Error passes its
 * code through IapErrorCode_ResponseAdapter. Each fromJson loop asks selectName for the index of
 * the next key, gathers the values into nullable locals, and stops on any result outside its list
 * before building the model. Each toJson writes fields in the same order as its RESPONSE_NAMES.
 */
package de.elletec.plus.functionality.inapppurchase.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.inapppurchase.data.graphql.api.schema.FinalizeSubscriptionMutation
import de.elletec.plus.functionality.shared.core.graphql.schema.type.IapErrorCode
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.IapErrorCode_ResponseAdapter

object FinalizeSubscriptionMutation_ResponseAdapter {
  object Data: Adapter<FinalizeSubscriptionMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("finalizeIapSubscriptionV2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FinalizeSubscriptionMutation.Data {
      // Starts as null, so a missing key still builds a Data whose field is null.
      var finalizeIapSubscriptionV2: FinalizeSubscriptionMutation.FinalizeIapSubscriptionV2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter for the enclosing JSON object, and nullable() turns a
          // JSON null into a Kotlin null.
          0 -> finalizeIapSubscriptionV2 = FinalizeIapSubscriptionV2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FinalizeSubscriptionMutation.Data(
        finalizeIapSubscriptionV2 = finalizeIapSubscriptionV2
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FinalizeSubscriptionMutation.Data,
    ) {
      writer.name("finalizeIapSubscriptionV2")
      // Because of nullable(), a null field is written as a JSON null rather than being left out.
      FinalizeIapSubscriptionV2.obj().nullable().toJson(writer, customScalarAdapters, value.finalizeIapSubscriptionV2)
    }
  }

  object FinalizeIapSubscriptionV2: Adapter<FinalizeSubscriptionMutation.FinalizeIapSubscriptionV2> {
    private val RESPONSE_NAMES: List<String> = listOf("success", "errors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FinalizeSubscriptionMutation.FinalizeIapSubscriptionV2 {
      var success: Boolean? = null
      var errors: List<FinalizeSubscriptionMutation.Error>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and parses each element as an Error object.
          1 -> errors = Error.obj().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both fields are required: if either key was missing or null, the !! throws a
      // NullPointerException instead of building a partial model.
      return FinalizeSubscriptionMutation.FinalizeIapSubscriptionV2(
        success = success!!,
        errors = errors!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FinalizeSubscriptionMutation.FinalizeIapSubscriptionV2,
    ) {
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("errors")
      // Written as a JSON array with one object per Error, in list order.
      Error.obj().list().toJson(writer, customScalarAdapters, value.errors)
    }
  }

  object Error: Adapter<FinalizeSubscriptionMutation.Error> {
    private val RESPONSE_NAMES: List<String> = listOf("code", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FinalizeSubscriptionMutation.Error {
      var code: IapErrorCode? = null
      var message: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The code field is parsed by the shared enum adapter, not read as a plain string.
          0 -> code = IapErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // As with success and errors, a response without code or message throws here.
      return FinalizeSubscriptionMutation.Error(
        code = code!!,
        message = message!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FinalizeSubscriptionMutation.Error,
    ) {
      writer.name("code")
      IapErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}

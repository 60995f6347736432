/*
 * Turns the JSON response of RedeemAudiobookMutation into its models and back again. Data reads an
 * optional redeemAudiobook object. That object holds an optional currentBalance with a nullable
 * integer value and a required list of errors, each with a required message and code. No object
 * here uses fragments, so obj() is called without buffering and the reader is never rewound. Each
 * fromJson matches fields by their index in its name list and stops on any other selectName
 * result.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.RedeemAudiobookMutation
import de.elletec.plus.functionality.shared.core.graphql.schema.type.AudiobookAccountBalanceErrorCode
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.AudiobookAccountBalanceErrorCode_ResponseAdapter

object RedeemAudiobookMutation_ResponseAdapter {
  object CurrentBalance : Adapter<RedeemAudiobookMutation.CurrentBalance> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "value",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RedeemAudiobookMutation.CurrentBalance {
      // value may be absent or JSON null, and both cases leave it null. Reading {"value": 3}
      // yields CurrentBalance(value = 3).
      var value: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RedeemAudiobookMutation.CurrentBalance(
        value = value
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RedeemAudiobookMutation.CurrentBalance,
    ) {
      writer.name("value")
      // A null value is written as JSON null, so "value" is always present in the output.
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  object Data : Adapter<RedeemAudiobookMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "redeemAudiobook",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RedeemAudiobookMutation.Data {
      // No !! is applied, so a missing or null redeemAudiobook yields Data with redeemAudiobook =
      // null.
      var redeemAudiobook: RedeemAudiobookMutation.RedeemAudiobook? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> redeemAudiobook =
              RedeemAudiobook.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RedeemAudiobookMutation.Data(
        redeemAudiobook = redeemAudiobook
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RedeemAudiobookMutation.Data,
    ) {
      writer.name("redeemAudiobook")
      RedeemAudiobook.obj().nullable().toJson(writer, customScalarAdapters,
          value.redeemAudiobook)
    }
  }

  object Error : Adapter<RedeemAudiobookMutation.Error> {
    /**
     * Index 0 selects message and index 1 selects code, matching the branches below.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "message",
      "code",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RedeemAudiobookMutation.Error {
      var message: String? = null
      var code: AudiobookAccountBalanceErrorCode? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          // The code value is turned into an AudiobookAccountBalanceErrorCode by that enum's own
          // response adapter.
          1 -> code =
              AudiobookAccountBalanceErrorCode_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required, so an error object that lacks message or code throws a
      // NullPointerException here.
      return RedeemAudiobookMutation.Error(
        message = message!!,
        code = code!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RedeemAudiobookMutation.Error,
    ) {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)

      writer.name("code")
      // The enum is written back through the same adapter that read it, so the code round-trips in
      // the same form.
      AudiobookAccountBalanceErrorCode_ResponseAdapter.toJson(writer,
          customScalarAdapters, value.code)
    }
  }

  object RedeemAudiobook : Adapter<RedeemAudiobookMutation.RedeemAudiobook> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "currentBalance",
      "errors",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RedeemAudiobookMutation.RedeemAudiobook {
      var currentBalance: RedeemAudiobookMutation.CurrentBalance? = null
      // currentBalance and errors start as null, so that after the loop a field which never
      // appeared can be told apart from one that did.
      var errors: List<RedeemAudiobookMutation.Error>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // currentBalance is wrapped in nullable(), but the Error elements below are not, so only
          // the balance may be JSON null.
          0 -> currentBalance =
              CurrentBalance.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> errors = Error.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // errors!! makes the errors field required while currentBalance stays optional. For example,
      // {"currentBalance":{"value":5},"errors":[]} yields a balance of 5 and an empty error list,
      // but leaving out errors throws.
      return RedeemAudiobookMutation.RedeemAudiobook(
        currentBalance = currentBalance,
        errors = errors!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RedeemAudiobookMutation.RedeemAudiobook,
    ) {
      // Both fields are always written. A null currentBalance becomes JSON null, and errors is
      // written as an array, even when empty.
      writer.name("currentBalance")
      CurrentBalance.obj().nullable().toJson(writer, customScalarAdapters,
          value.currentBalance)

      writer.name("errors")
      Error.obj().list().toJson(writer, customScalarAdapters, value.errors)
    }
  }
}

/*
 * Converts the JSON response of the advertising-config query into nested result objects and back.
 * Each fromJson walks the fields of one JSON object by asking the reader which of its
 * RESPONSE_NAMES comes next. It stores each value in a local variable and builds the result once
 * the loop stops. Each toJson writes every field back in list order. Parent adapters reach their
 * children through the obj(), nullable() and list() wrappers. Required fields start as null and
 * are forced with !!, so a response missing one of them makes the parse throw.
 */
package de.elletec.plus.functionality.shared.advertising.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.advertising.data.graphql.api.schema.GetAdvertisingConfigOrNullQuery
import de.elletec.plus.functionality.shared.core.graphql.schema.type.AdType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.AdType_ResponseAdapter

object GetAdvertisingConfigOrNullQuery_ResponseAdapter {
  /**
   * Top-level adapter. Its single field is nullable and is never forced, so a response whose
   * config is null or absent still yields a Data with a null config.
   */
  object Data : Adapter<GetAdvertisingConfigOrNullQuery.Data> {
    /**
     * A name's position in this list is the index selectName returns, so the when branches in
     * fromJson must follow the same order.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "advertisingConfigOrNull"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAdvertisingConfigOrNullQuery.Data {
      var advertisingConfigOrNull: GetAdvertisingConfigOrNullQuery.AdvertisingConfigOrNull? = null

      // Each pass consumes one matched field, and any result other than a listed index ends the
      // loop. If a key appears twice, the later value overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> advertisingConfigOrNull = AdvertisingConfigOrNull.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetAdvertisingConfigOrNullQuery.Data(
        advertisingConfigOrNull = advertisingConfigOrNull
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAdvertisingConfigOrNullQuery.Data
    ) {
      // The key is written even when the config is null, so the output carries an explicit null
      // rather than leaving the field out.
      writer.name("advertisingConfigOrNull")
      AdvertisingConfigOrNull.obj().nullable().toJson(writer, customScalarAdapters,
          value.advertisingConfigOrNull)
    }
  }

  /**
   * Adapter for the config object, where slots is required and ssai is optional.
   */
  object AdvertisingConfigOrNull : Adapter<GetAdvertisingConfigOrNullQuery.AdvertisingConfigOrNull> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "slots",
      "ssai"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAdvertisingConfigOrNullQuery.AdvertisingConfigOrNull {
      var slots: List<GetAdvertisingConfigOrNullQuery.Slot?>? = null
      var ssai: GetAdvertisingConfigOrNullQuery.Ssai? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The slot list itself must be present, but its elements may be null; for example,
          // [null, {...}] gives a two-element list whose first entry is null.
          0 -> slots =
              Slot.obj().nullable().list().fromJson(reader, customScalarAdapters)
          1 -> ssai = Ssai.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // slots!! throws if the response never contained the key, while a missing ssai simply stays
      // null.
      return GetAdvertisingConfigOrNullQuery.AdvertisingConfigOrNull(
        slots = slots!!,
        ssai = ssai
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAdvertisingConfigOrNullQuery.AdvertisingConfigOrNull
    ) {
      // Both keys are always written in fixed order, and ssai is written as null when it is
      // absent.
      writer.name("slots")
      Slot.obj().nullable().list().toJson(writer, customScalarAdapters, value.slots)
      writer.name("ssai")
      Ssai.obj().nullable().toJson(writer, customScalarAdapters, value.ssai)
    }
  }

  /**
   * Adapter for one ad slot. offset, skippable and the three creative lists are required, while
   * adCall and adType may be null.
   */
  object Slot : Adapter<GetAdvertisingConfigOrNullQuery.Slot> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "adCall",
      "offset",
      "skippable",
      "openers",
      "bumpers",
      "closers",
      "adType"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAdvertisingConfigOrNullQuery.Slot {
      // The locals start as null so that the constructor call after the loop can detect which
      // required keys were never seen.
      var adCall: String? = null
      var offset: Int? = null
      var skippable: Int? = null
      var openers: List<GetAdvertisingConfigOrNullQuery.Opener?>? = null
      var bumpers: List<GetAdvertisingConfigOrNullQuery.Bumper?>? = null
      var closers: List<GetAdvertisingConfigOrNullQuery.Closer?>? = null
      var adType: AdType? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> adCall = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // IntAdapter reads a plain number, not a nullable one, unlike the NullableStringAdapter
          // used for adCall.
          1 -> offset = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> skippable = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> openers =
              Opener.obj().nullable().list().fromJson(reader, customScalarAdapters)
          4 -> bumpers =
              Bumper.obj().nullable().list().fromJson(reader, customScalarAdapters)
          5 -> closers =
              Closer.obj().nullable().list().fromJson(reader, customScalarAdapters)
          // adType goes through the shared AdType adapter wrapped in nullable(), so a JSON null
          // yields a null adType.
          6 -> adType = AdType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, {"offset":0,"skippable":5,"openers":[],"bumpers":[],"closers":[]} gives a
      // Slot with null adCall and adType and three empty lists. Removing "closers" from that input
      // makes closers!! throw.
      return GetAdvertisingConfigOrNullQuery.Slot(
        adCall = adCall,
        offset = offset!!,
        skippable = skippable!!,
        openers = openers!!,
        bumpers = bumpers!!,
        closers = closers!!,
        adType = adType
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAdvertisingConfigOrNullQuery.Slot
    ) {
      // Output follows the RESPONSE_NAMES order and writes every key, so a null adCall or adType
      // appears as an explicit null.
      writer.name("adCall")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.adCall)
      writer.name("offset")
      IntAdapter.toJson(writer, customScalarAdapters, value.offset)
      writer.name("skippable")
      IntAdapter.toJson(writer, customScalarAdapters, value.skippable)
      writer.name("openers")
      Opener.obj().nullable().list().toJson(writer, customScalarAdapters, value.openers)
      writer.name("bumpers")
      Bumper.obj().nullable().list().toJson(writer, customScalarAdapters, value.bumpers)
      writer.name("closers")
      Closer.obj().nullable().list().toJson(writer, customScalarAdapters, value.closers)
      writer.name("adType")
      AdType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.adType)
    }
  }

  /**
   * Opener, Bumper and Closer read the same url/forcePlay shape but produce three distinct result
   * types, so each type has its own adapter with identical code.
   */
  object Opener : Adapter<GetAdvertisingConfigOrNullQuery.Opener> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "url",
      "forcePlay"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAdvertisingConfigOrNullQuery.Opener {
      var url: String? = null
      var forcePlay: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // url is read as a non-null string, while forcePlay may be null or absent.
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> forcePlay = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // url!! throws when the key never appeared, while forcePlay stays null in that case.
      return GetAdvertisingConfigOrNullQuery.Opener(
        url = url!!,
        forcePlay = forcePlay
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAdvertisingConfigOrNullQuery.Opener
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("forcePlay")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.forcePlay)
    }
  }

  /**
   * Reads and writes exactly as Opener does, but produces the Bumper type.
   */
  object Bumper : Adapter<GetAdvertisingConfigOrNullQuery.Bumper> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "url",
      "forcePlay"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAdvertisingConfigOrNullQuery.Bumper {
      var url: String? = null
      var forcePlay: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> forcePlay = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetAdvertisingConfigOrNullQuery.Bumper(
        url = url!!,
        forcePlay = forcePlay
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAdvertisingConfigOrNullQuery.Bumper
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("forcePlay")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.forcePlay)
    }
  }

  /**
   * Reads and writes exactly as Opener does, but produces the Closer type.
   */
  object Closer : Adapter<GetAdvertisingConfigOrNullQuery.Closer> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "url",
      "forcePlay"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAdvertisingConfigOrNullQuery.Closer {
      var url: String? = null
      var forcePlay: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> forcePlay = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetAdvertisingConfigOrNullQuery.Closer(
        url = url!!,
        forcePlay = forcePlay
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAdvertisingConfigOrNullQuery.Closer
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("forcePlay")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.forcePlay)
    }
  }

  /**
   * Adapter for the SSAI block, whose parameter list is required.
   */
  object Ssai : Adapter<GetAdvertisingConfigOrNullQuery.Ssai> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "adCallParameters"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAdvertisingConfigOrNullQuery.Ssai {
      var adCallParameters: List<GetAdvertisingConfigOrNullQuery.AdCallParameter>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the slot list, the elements here have no nullable() wrapper, so a null entry
          // inside the list is not accepted.
          0 -> adCallParameters = AdCallParameter.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetAdvertisingConfigOrNullQuery.Ssai(
        adCallParameters = adCallParameters!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAdvertisingConfigOrNullQuery.Ssai
    ) {
      writer.name("adCallParameters")
      AdCallParameter.obj().list().toJson(writer, customScalarAdapters, value.adCallParameters)
    }
  }

  /**
   * Adapter for a name/value pair, where both strings are required and non-null.
   */
  object AdCallParameter : Adapter<GetAdvertisingConfigOrNullQuery.AdCallParameter> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "name",
      "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAdvertisingConfigOrNullQuery.AdCallParameter {
      var name: String? = null
      var value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If either key is missing, the matching !! throws; for example, {"name":"x"} fails on
      // value.
      return GetAdvertisingConfigOrNullQuery.AdCallParameter(
        name = name!!,
        value = value!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAdvertisingConfigOrNullQuery.AdCallParameter
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}

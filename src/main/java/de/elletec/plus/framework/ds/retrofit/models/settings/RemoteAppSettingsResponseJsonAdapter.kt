/*
 * Reads and writes the remote settings JSON through three chained adapters. The root adapter reads
 * fireTv through a FireTv adapter taken from Moshi, and that adapter reads forceUpdate through a
 * ForceUpdate adapter. Each fromJson walks the object's names with selectName against a fixed
 * Options table and keeps matched values in locals or an array. It checks for missing properties
 * only after endObject. Each toJson writes the same names in a fixed order and rejects a null
 * value.
 */
package de.elletec.plus.framework.ds.retrofit.models.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi adapters of the remote app settings file (the @JsonClass(generateAdapter = true) classes
 * RemoteAppSettingsResponse, .FireTv and .ForceUpdate): unknown names are skipped, every listed
 * property is required and non-null.
 */
class RemoteAppSettingsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteAppSettingsResponse>() {
  /**
   * Options lets selectName match a name in one step and return its index: 0 for fireTv, or -1 for
   * any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fireTv")

  private val fireTvAdapter: JsonAdapter<RemoteAppSettingsResponse.FireTv> =
      moshi.adapter(RemoteAppSettingsResponse.FireTv::class.java)

  override fun toString(): String = "GeneratedJsonAdapter(RemoteAppSettingsResponse)"

  override fun fromJson(reader: JsonReader): RemoteAppSettingsResponse {
    var fireTv: RemoteAppSettingsResponse.FireTv? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for fireTv throws unexpectedNull at once rather than leaving the field
        // unset; a repeated fireTv key overwrites the earlier value, so the last one wins.
        0 -> fireTv = fireTvAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fireTv", "fireTv", reader)
        -1 -> {
          // selectName leaves an unmatched name unread, so skipName consumes it and skipValue
          // drops its value; extra keys in the file are therefore ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only after the whole object is read, so an empty object {} throws
    // missingProperty naming fireTv.
    return RemoteAppSettingsResponse(fireTv = fireTv ?: throw Util.missingProperty("fireTv", "fireTv", reader))
  }

  override fun toJson(writer: JsonWriter, value_: RemoteAppSettingsResponse?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("fireTv")
    fireTvAdapter.toJson(writer, value_.fireTv)
    writer.endObject()
  }
}

/**
 * Same pattern one level down: reads forceUpdate through the ForceUpdate adapter, ignores other
 * keys and rejects a null or absent forceUpdate.
 */
class RemoteAppSettingsResponse_FireTvJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteAppSettingsResponse.FireTv>() {
  private val options: JsonReader.Options = JsonReader.Options.of("forceUpdate")

  private val forceUpdateAdapter: JsonAdapter<RemoteAppSettingsResponse.ForceUpdate> =
      moshi.adapter(RemoteAppSettingsResponse.ForceUpdate::class.java)

  override fun toString(): String = "GeneratedJsonAdapter(RemoteAppSettingsResponse.FireTv)"

  override fun fromJson(reader: JsonReader): RemoteAppSettingsResponse.FireTv {
    var forceUpdate: RemoteAppSettingsResponse.ForceUpdate? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> forceUpdate = forceUpdateAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("forceUpdate", "forceUpdate", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RemoteAppSettingsResponse.FireTv(
        forceUpdate = forceUpdate ?: throw Util.missingProperty("forceUpdate", "forceUpdate", reader))
  }

  override fun toJson(writer: JsonWriter, value_: RemoteAppSettingsResponse.FireTv?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("forceUpdate")
    forceUpdateAdapter.toJson(writer, value_.forceUpdate)
    writer.endObject()
  }
}

class RemoteAppSettingsResponse_ForceUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteAppSettingsResponse.ForceUpdate>() {
  /**
   * A name's position in this list is its selectName index and its slot in values. The adapter
   * choice in fromJson, the required(i) calls and the write order in toJson all depend on these
   * positions, so reordering the list breaks them.
   */
  private val names = listOf(
      "minimumSupportedVersionCode", "minimumSupportedApiVersion", "unsupportedVersionCode", "forceUpdateTitle",
      "forceUpdateText", "showAppUpdateButton", "atvOSForceUpdateTitle", "atvOSForceUpdateText",
  )

  private val options: JsonReader.Options = JsonReader.Options.of(*names.toTypedArray())

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java)

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java)

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java)

  override fun toString(): String = "GeneratedJsonAdapter(RemoteAppSettingsResponse.ForceUpdate)"

  override fun fromJson(reader: JsonReader): RemoteAppSettingsResponse.ForceUpdate {
    // One slot per name. JSON nulls are rejected as they are read, so a slot still null after the
    // loop means that property never appeared.
    val values = arrayOfNulls<Any>(names.size)
    reader.beginObject()
    while (reader.hasNext()) {
      val index = reader.selectName(options)
      if (index == -1) {
        reader.skipName()
        reader.skipValue()
        continue
      }
      // The index picks the value type: 0 and 2 (the version codes) read as Long, 1 as Int, 5 as
      // Boolean, and 3, 4, 6 and 7 as String. For example, minimumSupportedApiVersion matches
      // index 1 and is read by intAdapter.
      val adapter: JsonAdapter<*> = when (index) {
        0, 2 -> longAdapter
        1 -> intAdapter
        5 -> booleanAdapter
        else -> stringAdapter
      }
      // A repeated name overwrites its slot, so the last value wins.
      values[index] = adapter.fromJson(reader) ?: throw Util.unexpectedNull(names[index], names[index], reader)
    }
    reader.endObject()
    // required fetches a slot and casts it to the type the constructor parameter expects.
    // Arguments are evaluated from index 0 upward, so the lowest missing index is reported; an
    // object lacking only forceUpdateText fails at required(4).
    fun <T> required(index: Int): T {
      @Suppress("UNCHECKED_CAST")
      return (values[index] ?: throw Util.missingProperty(names[index], names[index], reader)) as T
    }
    return RemoteAppSettingsResponse.ForceUpdate(
        minimumSupportedVersionCode = required(0),
        minimumSupportedApiVersion = required(1),
        unsupportedVersionCode = required(2),
        forceUpdateTitle = required(3),
        forceUpdateText = required(4),
        showAppUpdateButton = required(5),
        atvOSForceUpdateTitle = required(6),
        atvOSForceUpdateText = required(7),
    )
  }

  override fun toJson(writer: JsonWriter, value_: RemoteAppSettingsResponse.ForceUpdate?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name(names[0]).value(value_.minimumSupportedVersionCode)
    // JsonWriter.value takes whole numbers as Long, so the Int API version is widened; the written
    // number is the same.
    writer.name(names[1]).value(value_.minimumSupportedApiVersion.toLong())
    writer.name(names[2]).value(value_.unsupportedVersionCode)
    writer.name(names[3]).value(value_.forceUpdateTitle)
    writer.name(names[4]).value(value_.forceUpdateText)
    writer.name(names[5]).value(value_.showAppUpdateButton)
    writer.name(names[6]).value(value_.atvOSForceUpdateTitle)
    writer.name(names[7]).value(value_.atvOSForceUpdateText)
    writer.endObject()
  }
}

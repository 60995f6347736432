/*
 * Reads and writes a HemRequest as a JSON object with a single required string member "hem".
 * fromJson matches each name against the options table, keeps the last "hem" value, skips every
 * other member, and builds the request only after the object closes; toJson writes that one member
 * back.
 */
package de.elletec.plus.framework.ds.retrofit.models.hem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNUSED_EXPRESSION")
internal class HemRequestJsonAdapter(moshi: Moshi) : JsonAdapter<HemRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hem")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "hem")

  override fun fromJson(reader: JsonReader): HemRequest {
    var hem: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for "hem" fails at once, before the object ends; a repeated "hem" overwrites
        // the earlier value.
        0 -> hem = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hem", "hem",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HemRequest(
        hem = hem ?: throw Util.missingProperty("hem", "hem", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: HemRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hem")
    stringAdapter.toJson(writer, value.hem)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("HemRequest").append(')')
  }
}

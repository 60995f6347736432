/*
 * Moshi adapter that reads and writes ApiContentPage as a JSON object with three required string
 * keys. fromJson collects values while walking the object's keys, ignores unknown keys, and builds
 * the page only after the closing brace, rejecting both explicit nulls and absent keys. toJson
 * writes the same three keys in a fixed order. The JSON key contentPageID maps to the Kotlin
 * property id.
 */
package de.elletec.plus.framework.ds.retrofit.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ApiContentPageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiContentPage>() {
  /**
   * The index of each name here is the branch number used in fromJson, so the order must match the
   * when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contentPageID", "title",
      "subtitle")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  public override fun fromJson(reader: JsonReader): ApiContentPage {
    var id: String? = null
    var title: String? = null
    var subtitle: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected right away, with an error naming both the property and
        // the JSON key.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "contentPageID",
            reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
            "subtitle", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both name and value must be skipped, or the reader would stay on the unknown value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object is reported only here, after the whole object has been read.
    return ApiContentPage(
        id = id ?: throw Util.missingProperty("id", "contentPageID", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApiContentPage?): Unit {
    if (value_ == null) {
      // A null page cannot be written without a nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contentPageID")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.endObject()
  }

  /**
   * 36 is the exact length of the built string, so the builder never grows.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ApiContentPage").append(')')
  }
}

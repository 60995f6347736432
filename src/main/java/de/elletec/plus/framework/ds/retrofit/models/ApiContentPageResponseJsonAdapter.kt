/*
 * Moshi adapter for the response wrapper holding a single required contentPage object. Reading
 * delegates the nested object to whatever adapter the Moshi instance resolves for ApiContentPage,
 * then checks that the key was present and non-null. Writing emits the one key and delegates the
 * nested value the same way.
 */
package de.elletec.plus.framework.ds.retrofit.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ApiContentPageResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiContentPageResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("contentPage")

  /**
   * Looked up once at construction and reused for every read and write of the nested page.
   */
  private val contentPageAdapter: JsonAdapter<ApiContentPage> =
      moshi.adapter(ApiContentPage::class.java, emptySet(), "contentPage")

  public override fun fromJson(reader: JsonReader): ApiContentPageResponse {
    var contentPage: ApiContentPage? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for contentPage throws at once, and an absent key throws after the object
        // ends.
        0 -> contentPage = contentPageAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "contentPage", "contentPage", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the response holds only unknown keys, the wrapper is never built and missingProperty is
    // thrown.
    return ApiContentPageResponse(
        contentPage = contentPage ?: throw Util.missingProperty("contentPage", "contentPage",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApiContentPageResponse?): Unit {
    // Non-null input is required here, as in the nested adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contentPage")
    contentPageAdapter.toJson(writer, value_.contentPage)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ApiContentPageResponse").append(')')
  }
}

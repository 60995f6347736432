/*
 * Unwraps and wraps the single discoveryPage key of the response body. The nested object is handed
 * to the ApiDiscoveryPage adapter obtained from Moshi. fromJson ignores every other key and throws
 * when discoveryPage is null or missing. toJson writes an object with just that one key.
 */
package de.elletec.plus.framework.ds.retrofit.models.discovery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ApiDiscoveryPageResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiDiscoveryPageResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("discoveryPage")

  private val discoveryPageAdapter: JsonAdapter<ApiDiscoveryPage> =
      moshi.adapter(ApiDiscoveryPage::class.java, emptySet(), "discoveryPage")

  override fun fromJson(reader: JsonReader): ApiDiscoveryPageResponse {
    var discoveryPage: ApiDiscoveryPage? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The whole nested page, including its hero and teaser lists, is parsed inside this call,
        // so errors from inner fields surface here.
        0 -> discoveryPage = discoveryPageAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("discoveryPage", "discoveryPage", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"meta":1} is skipped entirely, leaves discoveryPage null and throws a
    // missing-property error.
    return ApiDiscoveryPageResponse(
        discoveryPage = discoveryPage ?: throw Util.missingProperty("discoveryPage",
            "discoveryPage", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiDiscoveryPageResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("discoveryPage")
    discoveryPageAdapter.toJson(writer, value.discoveryPage)
    writer.endObject()
  }

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ApiDiscoveryPageResponse").append(')')
  }
}

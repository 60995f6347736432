/*
 * Reads and writes ApiDeezerTokenResponse as a JSON object with token and expiresIn keys. A String
 * adapter handles token and an Int adapter handles expiresIn; both are fetched from Moshi once, at
 * construction. fromJson accepts the keys in any order and skips unknown ones. It requires both
 * keys to be present and non-null.
 */
package de.elletec.plus.framework.ds.retrofit.models.deezer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ApiDeezerTokenResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiDeezerTokenResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token", "expiresIn")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  /**
   * expiresIn must be a JSON number that fits an Int, so a fractional or out-of-range number makes
   * reading fail.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "expiresIn")

  override fun fromJson(reader: JsonReader): ApiDeezerTokenResponse {
    var token: String? = null
    var expiresIn: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is token and 1 is expiresIn, following the options order. -1 means any other key.
      when (reader.selectName(options)) {
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        1 -> expiresIn = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresIn",
            "expiresIn", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"token":"a"} passes through the loop but throws here, because expiresIn was never
    // set.
    return ApiDeezerTokenResponse(
        token = token ?: throw Util.missingProperty("token", "token", reader),
        expiresIn = expiresIn ?: throw Util.missingProperty("expiresIn", "expiresIn", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiDeezerTokenResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("expiresIn")
    intAdapter.toJson(writer, value.expiresIn)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ApiDeezerTokenResponse").append(')')
  }
}

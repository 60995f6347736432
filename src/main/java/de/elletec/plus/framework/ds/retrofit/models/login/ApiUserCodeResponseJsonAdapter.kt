/*
 * Converts an ApiUserCodeResponse to and from a JSON object with six snake_case keys, all of them
 * required. fromJson matches each key by its index in options, decodes the value into a nullable
 * local and skips unknown keys. Once the object closes, it builds the response and throws if any
 * key never appeared. toJson writes all six fields in a fixed order. One String adapter and one
 * Long adapter come from the given Moshi at construction, and both directions share them.
 */
package de.elletec.plus.framework.ds.retrofit.models.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiUserCodeResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<ApiUserCodeResponse>() {
  /**
   * The order of these names fixes the indices that selectName returns, and the when branches in
   * fromJson match on those indices. Adding or reordering a key means changing both places
   * together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("device_code", "user_code",
      "verification_uri", "verification_uri_complete", "expires_in", "interval")
  /**
   * This single adapter decodes and encodes all four string keys, although it is requested under
   * the name deviceCode.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "deviceCode")
  /**
   * Long::class.java is the primitive long type here, so no null is expected from it. Both
   * expires_in and interval share this adapter.
   */
  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java, emptySet(), "expiresInSeconds")

  /**
   * The reader must be positioned at the start of an object, or beginObject fails.
   */
  override fun fromJson(reader: JsonReader): ApiUserCodeResponse {
    // Each local starts as null, so after the loop a null means the key was absent. That case
    // reports missingProperty, which differs from the unexpectedNull error thrown for a key whose
    // value is an explicit JSON null.
    var deviceCode: String? = null
    var userCode: String? = null
    var verificationUri: String? = null
    var verificationUriComplete: String? = null
    var expiresInSeconds: Long? = null
    var intervalInSeconds: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one, since each branch just
      // reassigns its local.
      when (reader.selectName(options)) {
        // For example, "device_code": null throws a data exception at once. The exception names
        // both the Kotlin property and the JSON key, and it carries the reader's path.
        0 -> deviceCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceCode",
            "device_code", reader)
        1 -> userCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userCode",
            "user_code", reader)
        2 -> verificationUri = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("verificationUri", "verification_uri", reader)
        3 -> verificationUriComplete = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("verificationUriComplete", "verification_uri_complete", reader)
        4 -> expiresInSeconds = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("expiresInSeconds", "expires_in", reader)
        5 -> intervalInSeconds = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("intervalInSeconds", "interval", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is consumed along with the name, so the loop resumes at the next key and
          // extra keys in the input are tolerated.
          reader.skipValue()
        }
      }
    }
    // This consumes the closing brace, which leaves the reader just past this object for whatever
    // reads next.
    reader.endObject()
    // Absent keys are checked in argument order. For example, {"device_code":"a","user_code":"b"}
    // throws missingProperty for verificationUri first.
    return ApiUserCodeResponse(
        deviceCode = deviceCode ?: throw Util.missingProperty("deviceCode", "device_code", reader),
        userCode = userCode ?: throw Util.missingProperty("userCode", "user_code", reader),
        verificationUri = verificationUri ?: throw Util.missingProperty("verificationUri",
            "verification_uri", reader),
        verificationUriComplete = verificationUriComplete ?:
            throw Util.missingProperty("verificationUriComplete", "verification_uri_complete",
            reader),
        expiresInSeconds = expiresInSeconds ?: throw Util.missingProperty("expiresInSeconds",
            "expires_in", reader),
        intervalInSeconds = intervalInSeconds ?: throw Util.missingProperty("intervalInSeconds",
            "interval", reader)
    )
  }

  /**
   * The value must not be null. A caller that needs to write nulls wraps this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: ApiUserCodeResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in this fixed order, whatever order they had when read.
    writer.beginObject()
    writer.name("device_code")
    stringAdapter.toJson(writer, value.deviceCode)
    writer.name("user_code")
    stringAdapter.toJson(writer, value.userCode)
    writer.name("verification_uri")
    stringAdapter.toJson(writer, value.verificationUri)
    writer.name("verification_uri_complete")
    stringAdapter.toJson(writer, value.verificationUriComplete)
    writer.name("expires_in")
    longAdapter.toJson(writer, value.expiresInSeconds)
    writer.name("interval")
    longAdapter.toJson(writer, value.intervalInSeconds)
    writer.endObject()
  }

  /**
   * The 41 passed to buildString is only an initial capacity hint and does not limit the text.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ApiUserCodeResponse").append(')') }
}

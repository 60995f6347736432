/*
 * Converts an ApiUserInfoResponse to and from a JSON object with eleven keys, none of them
 * required. fromJson matches each key by its index in options and stores the decoded value, null
 * included, in a local. It skips unknown keys and builds the response from whatever was seen,
 * leaving absent keys null. toJson writes all eleven keys in a fixed order. Whether null fields
 * appear in the output depends on the writer's serializeNulls setting.
 */
package de.elletec.plus.framework.ds.retrofit.models.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiUserInfoResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<ApiUserInfoResponse>() {
  /**
   * The order of these names sets the indices 0 to 10 that the when branches in fromJson rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("birthdate", "country",
      "email", "email_verified", "family_name", "gender", "given_name", "name",
      "preferred_username", "sub", "uid")
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "birthdate")
  /**
   * javaObjectType selects the boxed Boolean, so the adapter can return and accept null.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "emailVerified")
  private val longAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "uid")

  /**
   * Neither a missing key nor an explicit null throws here. For example, {"sub":"x"} gives sub =
   * "x" and every other field null.
   */
  override fun fromJson(reader: JsonReader): ApiUserInfoResponse {
    var birthdate: String? = null
    var country: String? = null
    var email: String? = null
    var emailVerified: Boolean? = null
    var familyName: String? = null
    var gender: String? = null
    var givenName: String? = null
    var name: String? = null
    var preferredUsername: String? = null
    var sub: String? = null
    var uid: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key keeps only its last value.
      when (reader.selectName(options)) {
        0 -> birthdate = stringAdapter.fromJson(reader)
        1 -> country = stringAdapter.fromJson(reader)
        2 -> email = stringAdapter.fromJson(reader)
        // A value of the wrong JSON type, such as the string "yes", makes the boolean adapter
        // throw instead of yielding null.
        3 -> emailVerified = booleanAdapter.fromJson(reader)
        4 -> familyName = stringAdapter.fromJson(reader)
        5 -> gender = stringAdapter.fromJson(reader)
        6 -> givenName = stringAdapter.fromJson(reader)
        7 -> name = stringAdapter.fromJson(reader)
        8 -> preferredUsername = stringAdapter.fromJson(reader)
        9 -> sub = stringAdapter.fromJson(reader)
        10 -> uid = longAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped along with the name, so unknown keys are tolerated and the loop
          // continues at the next pair.
          reader.skipValue()
        }
      }
    }
    // This consumes the closing brace before the result is built, leaving the reader after this
    // object.
    reader.endObject()
    return ApiUserInfoResponse(
        birthdate = birthdate,
        country = country,
        email = email,
        emailVerified = emailVerified,
        familyName = familyName,
        gender = gender,
        givenName = givenName,
        name = name,
        preferredUsername = preferredUsername,
        sub = sub,
        uid = uid
    )
  }

  /**
   * The value itself must not be null. Only its fields may be null.
   */
  override fun toJson(writer: JsonWriter, value: ApiUserInfoResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is emitted with its name first, even when its value is null.
    writer.beginObject()
    writer.name("birthdate")
    stringAdapter.toJson(writer, value.birthdate)
    writer.name("country")
    stringAdapter.toJson(writer, value.country)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("email_verified")
    booleanAdapter.toJson(writer, value.emailVerified)
    writer.name("family_name")
    stringAdapter.toJson(writer, value.familyName)
    writer.name("gender")
    stringAdapter.toJson(writer, value.gender)
    writer.name("given_name")
    stringAdapter.toJson(writer, value.givenName)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("preferred_username")
    stringAdapter.toJson(writer, value.preferredUsername)
    writer.name("sub")
    stringAdapter.toJson(writer, value.sub)
    writer.name("uid")
    longAdapter.toJson(writer, value.uid)
    writer.endObject()
  }

  /**
   * The 41 passed to buildString only sizes the initial buffer.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ApiUserInfoResponse").append(')') }
}

/*
 * Converts ApiAuthTokenResponse to and from a JSON object with seven required members. fromJson
 * walks the object once, routing each name through the options table to a nullable local, failing
 * at once on a JSON null and skipping unknown names. After endObject it throws for any member
 * still unset; otherwise it calls the constructor directly, with no reflection, because no
 * parameter has a default. toJson writes the members back in the same fixed order.
 */
package de.elletec.plus.framework.ds.retrofit.models.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNUSED_EXPRESSION")
internal class ApiAuthTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ApiAuthTokenResponse>() {
  /**
   * selectName returns the position in this list, so 0 is id_token and 6 is scope; the when
   * branches rely on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id_token",
      "access_token", "refresh_token", "token_type", "not-before-policy", "session_state", "scope")

  /**
   * One non-null string adapter serves all six string members, so a JSON null in any of them is
   * rejected.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "idToken")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "notBeforePolicy")

  override fun fromJson(reader: JsonReader): ApiAuthTokenResponse {
    var idToken: String? = null
    var accessToken: String? = null
    var refreshToken: String? = null
    var tokenType: String? = null
    // Boxed Long so that null can mean "not seen yet"; a value that was read is never null,
    // because a null read throws below.
    var notBeforePolicy: Long? = null
    var sessionState: String? = null
    var scope: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated member overwrites the earlier value; for example, two scope entries keep the
      // last one.
      when (reader.selectName(options)) {
        0 -> idToken = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("idToken", "id_token", reader)
        1 -> accessToken = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("accessToken", "access_token", reader)
        2 -> refreshToken = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("refreshToken", "refresh_token", reader)
        3 -> tokenType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenType",
            "token_type", reader)
        4 -> notBeforePolicy = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("notBeforePolicy", "not-before-policy", reader)
        5 -> sessionState = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("sessionState", "session_state", reader)
        6 -> scope = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scope", "scope",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked in parameter order, so with both id_token and scope absent the error
    // names idToken.
    return ApiAuthTokenResponse(
        idToken = idToken ?: throw Util.missingProperty("idToken", "id_token", reader),
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token",
            reader),
        refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refresh_token",
            reader),
        tokenType = tokenType ?: throw Util.missingProperty("tokenType", "token_type", reader),
        notBeforePolicy = notBeforePolicy ?: throw Util.missingProperty("notBeforePolicy",
            "not-before-policy", reader),
        sessionState = sessionState ?: throw Util.missingProperty("sessionState", "session_state",
            reader),
        scope = scope ?: throw Util.missingProperty("scope", "scope", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiAuthTokenResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every member is written unconditionally, so the output holds all seven names.
    writer.beginObject()
    writer.name("id_token")
    stringAdapter.toJson(writer, value.idToken)
    writer.name("access_token")
    stringAdapter.toJson(writer, value.accessToken)
    writer.name("refresh_token")
    stringAdapter.toJson(writer, value.refreshToken)
    writer.name("token_type")
    stringAdapter.toJson(writer, value.tokenType)
    writer.name("not-before-policy")
    longAdapter.toJson(writer, value.notBeforePolicy)
    writer.name("session_state")
    stringAdapter.toJson(writer, value.sessionState)
    writer.name("scope")
    stringAdapter.toJson(writer, value.scope)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("ApiAuthTokenResponse").append(')')
  }
}

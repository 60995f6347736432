/*
 * Converts ApiAuthRefreshTokenResponse to and from a JSON object whose member names come from the
 * options table. fromJson collects each member into a local and tracks in mask0 whether the one
 * defaulted parameter, idToken, was seen. It then builds the object by a direct constructor call
 * or, when idToken was absent, through the Kotlin defaults constructor found by reflection and
 * cached in constructorRef. Required members that are missing or null throw, and unknown members
 * are skipped; toJson writes all seven members in a fixed order.
 */
package de.elletec.plus.framework.ds.retrofit.models.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNUSED_EXPRESSION")
internal class ApiAuthRefreshTokenResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiAuthRefreshTokenResponse>() {
  /**
   * selectName returns the position in this list: 0 is id_token and 6 is scope, matching the when
   * branches below, so reordering one without the other misroutes values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id_token",
      "access_token", "refresh_token", "token_type", "not-before-policy", "session_state", "scope")

  /**
   * Accepts JSON null, unlike stringAdapter, so "id_token": null yields idToken = null without an
   * error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "idToken")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "accessToken")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "notBeforePolicy")

  @Volatile
  private var constructorRef: Constructor<ApiAuthRefreshTokenResponse>? = null

  override fun fromJson(reader: JsonReader): ApiAuthRefreshTokenResponse {
    var idToken: String? = null
    var accessToken: String? = null
    var refreshToken: String? = null
    var tokenType: String? = null
    var notBeforePolicy: Long? = null
    var sessionState: String? = null
    var scope: String? = null

    reader.beginObject()
    // A set bit means "use the default" for the matching parameter; bit 0 belongs to idToken, the
    // only parameter with a default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          idToken = nullableStringAdapter.fromJson(reader)
          // $mask is inverted, so this clears the default flag of idToken.
          mask0 = mask0 and 0xfffffffe.toInt()
          continue
        }

        1 -> {
          accessToken = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("accessToken", "access_token", reader)
        }

        2 -> {
          refreshToken = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("refreshToken", "refresh_token", reader)
        }

        3 -> {
          tokenType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenType",
              "token_type", reader)
        }

        4 -> {
          notBeforePolicy = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("notBeforePolicy", "not-before-policy", reader)
        }

        5 -> {
          sessionState = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("sessionState", "session_state", reader)
          continue
        }

        6 -> {
          scope = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scope", "scope",
              reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with id_token present, mask0 = -1 and 0xfffffffe = 0xfffffffe, so the direct call
    // runs; without it, mask0 stays -1 (0xffffffff) and the reflective path lets the constructor
    // supply the default null.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ApiAuthRefreshTokenResponse(
          accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token",
              reader),
          refreshToken = refreshToken ?: throw
              Util.missingProperty("refreshToken", "refresh_token", reader),
          tokenType = tokenType ?: throw Util.missingProperty("tokenType", "token_type", reader),
          notBeforePolicy = notBeforePolicy ?: throw Util.missingProperty("notBeforePolicy",
              "not-before-policy", reader),
          sessionState = sessionState ?: throw Util.missingProperty("sessionState", "session_state",
              reader),
          scope = scope ?: throw Util.missingProperty("scope", "scope", reader),
          idToken = idToken
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ApiAuthRefreshTokenResponse> =
          this.constructorRef ?: ApiAuthRefreshTokenResponse::class.java.getDeclaredConstructor(
              String::class.java, String::class.java, String::class.java, String::class.java,
              Long::class.javaPrimitiveType, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Required members are checked only after the constructor lookup, so missing data throws the
      // same missingProperty error as on the direct path.
      if (accessToken == null) {
        throw Util.missingProperty("accessToken", "access_token", reader)
      }
      if (refreshToken == null) {
        throw Util.missingProperty("refreshToken", "refresh_token", reader)
      }
      if (tokenType == null) {
        throw Util.missingProperty("tokenType", "token_type", reader)
      }
      if (notBeforePolicy == null) {
        throw Util.missingProperty("notBeforePolicy", "not-before-policy", reader)
      }
      if (sessionState == null) {
        throw Util.missingProperty("sessionState", "session_state", reader)
      }
      if (scope == null) {
        throw Util.missingProperty("scope", "scope", reader)
      }
      // Arguments follow the declared parameter order, idToken first, then the mask and a null
      // marker argument; bit 0 in mask0 makes the defaults constructor ignore the null idToken
      // passed here and apply its own default.
      return localConstructor.newInstance(idToken, accessToken,
          refreshToken, tokenType, notBeforePolicy, sessionState, scope, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ApiAuthRefreshTokenResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id_token")
    // When idToken is null, whether "id_token" appears as a JSON null depends on the writer's
    // serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.idToken)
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

  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").append("ApiAuthRefreshTokenResponse").append(')')
  }
}

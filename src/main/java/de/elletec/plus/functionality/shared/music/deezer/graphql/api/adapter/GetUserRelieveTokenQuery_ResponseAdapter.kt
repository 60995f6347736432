/*
 * Translates the GetUserRelieveTokenQuery response between JSON and its Kotlin classes using three
 * nested adapters that mirror the shape me, then liveToken, then expirationDate and token.
 * Data.fromJson hands the "me" object to Me, and Me hands "liveToken" to LiveToken. At each step
 * the next adapter is wrapped in obj() for the object braces and in nullable(), so a JSON null
 * becomes a null property. A field that never appears stays null instead of raising an error. The
 * adapters keep no state besides their constant name lists, and toJson walks the same chain in the
 * same order.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetUserRelieveTokenQuery

public object GetUserRelieveTokenQuery_ResponseAdapter {
  public object Data : Adapter<GetUserRelieveTokenQuery.Data> {
    /**
     * selectName returns an index into this list, so the 0 branch below is tied to "me"; a new
     * field needs both an appended name and a matching branch.
     */
    private val RESPONSE_NAMES: List<String> = listOf("me")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserRelieveTokenQuery.Data {
      var me: GetUserRelieveTokenQuery.Me? = null
      // Reads keys until selectName returns something other than a known index, which the else
      // branch treats as the end of the object; a repeated "me" key overwrites the earlier value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> me = Me.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUserRelieveTokenQuery.Data(
        me = me
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserRelieveTokenQuery.Data,
    ) {
      writer.name("me")
      // A null me is written as JSON null, so the "me" key appears in every output.
      Me.obj().nullable().toJson(writer, customScalarAdapters, value.me)
    }
  }

  public object Me : Adapter<GetUserRelieveTokenQuery.Me> {
    private val RESPONSE_NAMES: List<String> = listOf("liveToken")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserRelieveTokenQuery.Me {
      var liveToken: GetUserRelieveTokenQuery.LiveToken? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> liveToken = LiveToken.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetUserRelieveTokenQuery.Me(
        liveToken = liveToken
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserRelieveTokenQuery.Me,
    ) {
      writer.name("liveToken")
      LiveToken.obj().nullable().toJson(writer, customScalarAdapters, value.liveToken)
    }
  }

  public object LiveToken : Adapter<GetUserRelieveTokenQuery.LiveToken> {
    /**
     * List order fixes the indices: for input {"token":"t","expirationDate":null} the loop gets 1,
     * then 0, then leaves at the end of the object, so both properties are filled whatever the key
     * order.
     */
    private val RESPONSE_NAMES: List<String> = listOf("expirationDate", "token")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserRelieveTokenQuery.LiveToken {
      var expirationDate: Any? = null
      var token: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // expirationDate is kept untyped as Any?, so whatever JSON value arrives is stored
          // without any date parsing here.
          0 -> expirationDate = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> token = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUserRelieveTokenQuery.LiveToken(
        expirationDate = expirationDate,
        token = token
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserRelieveTokenQuery.LiveToken,
    ) {
      // Output order is always expirationDate then token, whatever order the input had.
      writer.name("expirationDate")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.expirationDate)
      writer.name("token")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.token)
    }
  }
}

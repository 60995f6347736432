/*
 * Converts the user info query response between JSON and Kotlin objects along the chain Data, Me,
 * User. User also carries the UserFields fragment, which is read from the same JSON object.
 * Data.fromJson is the entry point, and each level passes the reader to the adapter of its single
 * field. me may be null, but user and its __typename are required and throw NullPointerException
 * when missing.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetUserInfoQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.UserFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.UserFieldsImpl_ResponseAdapter

object GetUserInfoQuery_ResponseAdapter {
  object Data : Adapter<GetUserInfoQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "me"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserInfoQuery.Data {
      var _me: GetUserInfoQuery.Me? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _me = Me.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUserInfoQuery.Data(
        me = _me
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetUserInfoQuery.Data
    ) {
      writer.name("me")
      Me.obj().nullable().toJson(writer, customScalarAdapters, value.me)
    }
  }

  object Me : Adapter<GetUserInfoQuery.Me> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "user"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserInfoQuery.Me {
      var _user: GetUserInfoQuery.User? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // user is not wrapped in nullable(), so a JSON null here is handed straight to
          // User.obj(true) rather than becoming null. obj(true) buffers the object so that
          // User.fromJson can rewind it.
          0 -> _user = User.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the user key never appeared, _user is still null and !! throws NullPointerException.
      return GetUserInfoQuery.Me(
        user = _user!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetUserInfoQuery.Me
    ) {
      writer.name("user")
      User.obj(true).toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<GetUserInfoQuery.User> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserInfoQuery.User {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the start of the same object again.
      reader.rewind()
      // Reading starts again at the first key, so the fragment adapter sees the whole object,
      // __typename included.
      val _userFields: UserFields = UserFieldsImpl_ResponseAdapter.UserFields.fromJson(reader,
          customScalarAdapters)
      return GetUserInfoQuery.User(
        __typename = __typename!!,
        userFields = _userFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetUserInfoQuery.User
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object after __typename, matching the flat
      // layout that fromJson expects.
      UserFieldsImpl_ResponseAdapter.UserFields.toJson(writer, customScalarAdapters,
          value.userFields)
    }
  }
}

/*
 * Converts the all-profiles query response, a Data object with a list of profiles, to and from
 * GetAllUserProfilesQuery.Data. Data hands the array to Profile.obj().list(): list() walks the
 * JSON array, and obj() opens and closes each element's object around Profile's field loop.
 * Profile reads seven fields, the type through ProfileType_ResponseAdapter and the rest as
 * strings, and requires every one of them. Writing mirrors reading, emitting the array and then
 * each profile's fields in RESPONSE_NAMES order.
 */
package de.elletec.plus.functionality.shared.core.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.core.graphql.api.schema.GetAllUserProfilesQuery
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ProfileType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.ProfileType_ResponseAdapter

object GetAllUserProfilesQuery_ResponseAdapter {
  object Data : Adapter<GetAllUserProfilesQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("profiles")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAllUserProfilesQuery.Data {
      // Null until profiles is read. An empty JSON array gives an empty list, which passes the !!
      // check, while a missing key throws.
      var _profiles: List<GetAllUserProfilesQuery.Profile>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _profiles = Profile.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetAllUserProfilesQuery.Data(
        profiles = _profiles!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAllUserProfilesQuery.Data
    ) {
      writer.name("profiles")
      Profile.obj().list().toJson(writer, customScalarAdapters, value.profiles)
    }
  }

  object Profile : Adapter<GetAllUserProfilesQuery.Profile> {
    /**
     * Each position ties a name to a branch in fromJson, so this list and the branches 0 to 6 must
     * change together.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "accountId",
      "imageId",
      "jwt",
      "name",
      "personalizationId",
      "type"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAllUserProfilesQuery.Profile {
      var _id: String? = null
      var _accountId: String? = null
      var _imageId: String? = null
      var _jwt: String? = null
      var _name: String? = null
      var _personalizationId: String? = null
      var _type: ProfileType? = null
      // For each array element every recognised key sets its local, and a repeated key keeps its
      // last value. The loop breaks at the first selectName result without a branch.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _accountId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _imageId = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _jwt = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _personalizationId = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _type = ProfileType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is required: one missing key leaves its local null and the matching !! throws.
      // Decoding of the whole list then stops at that element.
      return GetAllUserProfilesQuery.Profile(
        id = _id!!,
        accountId = _accountId!!,
        imageId = _imageId!!,
        jwt = _jwt!!,
        name = _name!!,
        personalizationId = _personalizationId!!,
        type = _type!!
      )
    }

    /**
     * Called once per element through obj().list(), which supplies the array and object brackets;
     * this method writes only the names and values.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAllUserProfilesQuery.Profile
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("accountId")
      StringAdapter.toJson(writer, customScalarAdapters, value.accountId)
      writer.name("imageId")
      StringAdapter.toJson(writer, customScalarAdapters, value.imageId)
      writer.name("jwt")
      StringAdapter.toJson(writer, customScalarAdapters, value.jwt)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("personalizationId")
      StringAdapter.toJson(writer, customScalarAdapters, value.personalizationId)
      writer.name("type")
      ProfileType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }
}

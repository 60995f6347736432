/*
 * Decodes and encodes the response of the add-profile mutation: a Data object holding one nested
 * profile with seven fields. Data reads its key and delegates to AddProfile through obj(), which
 * handles the nested object's braces. The type field goes through ProfileType_ResponseAdapter,
 * while the other six are plain strings. Reading keeps a nullable local per field and requires all
 * of them once the loop ends, and writing emits every field in the order of RESPONSE_NAMES.
 */
package de.elletec.plus.functionality.shared.core.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.core.graphql.api.schema.AddUserProfileMutation
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ProfileType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.ProfileType_ResponseAdapter

object AddUserProfileMutation_ResponseAdapter {
  object Data : Adapter<AddUserProfileMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("addProfile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddUserProfileMutation.Data {
      // Null until the key is read; if the response lacks it, the !! in the return throws.
      var _addProfile: AddUserProfileMutation.AddProfile? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _addProfile = AddProfile.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AddUserProfileMutation.Data(
        addProfile = _addProfile!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddUserProfileMutation.Data
    ) {
      writer.name("addProfile")
      AddProfile.obj().toJson(writer, customScalarAdapters, value.addProfile)
    }
  }

  object AddProfile : Adapter<AddUserProfileMutation.AddProfile> {
    /**
     * Order matters: selectName returns the position in this list, and the branches 0 to 6 below
     * are tied to it, so inserting a name shifts every later index.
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
        AddUserProfileMutation.AddProfile {
      var _id: String? = null
      var _accountId: String? = null
      var _imageId: String? = null
      var _jwt: String? = null
      var _name: String? = null
      var _personalizationId: String? = null
      var _type: ProfileType? = null
      // Keys may arrive in any order, and a key that repeats overwrites the earlier value. The
      // loop stops at the first selectName result that has no branch.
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
      // All seven fields are required. If any key was absent, its local is still null and the
      // matching !! throws a NullPointerException, so a partial profile is never built.
      return AddUserProfileMutation.AddProfile(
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
     * When this is reached through AddProfile.obj(), as Data does, the wrapper supplies the
     * braces; this method writes names and values only.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddUserProfileMutation.AddProfile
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

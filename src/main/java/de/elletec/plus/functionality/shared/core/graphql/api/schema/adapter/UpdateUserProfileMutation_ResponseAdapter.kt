/*
 * Converts the UpdateUserProfile mutation's response between JSON and generated Kotlin classes.
 * Data reads and writes the root object and hands the nested updateProfile object to UpdateProfile
 * through obj(), which opens and closes that object's braces. UpdateProfile matches its seven
 * fields by name, in whatever order they arrive, and builds the profile only after the loop.
 * toJson writes the fields back in the fixed order of RESPONSE_NAMES.
 */
package de.elletec.plus.functionality.shared.core.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.core.graphql.api.schema.UpdateUserProfileMutation
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ProfileType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.ProfileType_ResponseAdapter

// JSON adapters for the response of the UpdateUserProfile mutation.
object UpdateUserProfileMutation_ResponseAdapter {
  object Data : Adapter<UpdateUserProfileMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserProfileMutation.Data {
      var _updateProfile: UpdateUserProfileMutation.UpdateProfile? = null
      // Reads known fields until the reader reports no further matching name.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _updateProfile = UpdateProfile.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response lacks updateProfile, the !! throws a NullPointerException rather than
      // yielding Data with a missing profile.
      return UpdateUserProfileMutation.Data(
        updateProfile = _updateProfile!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserProfileMutation.Data) {
      writer.name("updateProfile")
      UpdateProfile.obj().toJson(writer, customScalarAdapters, value.updateProfile)
    }

    private val RESPONSE_NAMES = listOf<String>("updateProfile")
  }

  object UpdateProfile : Adapter<UpdateUserProfileMutation.UpdateProfile> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserProfileMutation.UpdateProfile {
      var _id: String? = null
      var _accountId: String? = null
      var _imageId: String? = null
      var _jwt: String? = null
      var _name: String? = null
      var _personalizationId: String? = null
      var _type: ProfileType? = null
      // Reads known fields until the reader reports no further matching name.
      while(true) {
        // The index maps to RESPONSE_NAMES: a "jwt" key, for example, returns 3 and fills _jwt.
        // Reordering the list without the branches would put values into the wrong fields.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _accountId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _imageId = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _jwt = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _personalizationId = StringAdapter.fromJson(reader, customScalarAdapters)
          // type is not read as a plain string: ProfileType_ResponseAdapter turns the JSON value
          // into a ProfileType.
          6 -> _type = ProfileType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is required here. One absent key leaves its local null and its !! throws, so a
      // response without imageId, for example, fails the whole parse.
      return UpdateUserProfileMutation.UpdateProfile(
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
     * Writes only the name and value pairs. The surrounding object braces come from the caller,
     * such as the obj() wrapper in Data.toJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserProfileMutation.UpdateProfile) {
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

    private val RESPONSE_NAMES = listOf<String>("id", "accountId", "imageId", "jwt", "name",
        "personalizationId", "type")
  }
}

/*
 * Maps the delete-profile mutation's response, one boolean deleteProfile, to and from
 * DeleteUserProfileMutation.Data. fromJson reads keys until selectName yields a value with no
 * branch; toJson writes the single name and value.
 */
package de.elletec.plus.functionality.shared.core.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.api.schema.DeleteUserProfileMutation

object DeleteUserProfileMutation_ResponseAdapter {
  object Data : Adapter<DeleteUserProfileMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("deleteProfile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteUserProfileMutation.Data {
      // Left null when the key never appears, so the !! in the return throws rather than treating
      // a missing result as false.
      var _deleteProfile: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _deleteProfile = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeleteUserProfileMutation.Data(
        deleteProfile = _deleteProfile!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteUserProfileMutation.Data
    ) {
      writer.name("deleteProfile")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.deleteProfile)
    }
  }
}

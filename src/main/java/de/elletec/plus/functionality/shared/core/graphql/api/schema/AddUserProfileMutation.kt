/*
 * Defines the AddUserProfile mutation: an AddProfileInput is sent under the variable data, and the
 * created profile comes back with seven non-null fields. createProfile in
 * CoreGraphQlDataSourceImpl builds the input and maps AddProfile into the app's Profile, turning
 * jwt into token.
 */
package de.elletec.plus.functionality.shared.core.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.core.graphql.api.schema.adapter.AddUserProfileMutation_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.api.schema.selections.AddUserProfileMutationSelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.AddProfileInput
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ProfileType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.AddProfileInput_InputAdapter

data class AddUserProfileMutation(
  val `data`: AddProfileInput,
) : Mutation<AddUserProfileMutation.Data> {
  override fun adapter(): Adapter<Data> = AddUserProfileMutation_ResponseAdapter.Data.obj()

  /**
   * Writes the data key, then the whole input object through AddProfileInput_InputAdapter; the
   * caller owns the surrounding object.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("data")
    AddProfileInput_InputAdapter.obj().toJson(writer, customScalarAdapters, data)
  }

  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Mutation.type
  )
    .selections(AddUserProfileMutationSelections.selections)
    .build()

  override fun id(): String = "80dc71119c57d2a1764c7acb9d7c3414449694f857e248be06b485299c4d6851"

  override fun name(): String = "AddUserProfile"

  data class Data(
    val addProfile: AddProfile,
  ) : Mutation.Data

  /**
   * type is the GraphQL ProfileType, which can be UNKNOWN__; toProfileType maps that case to
   * OTHER.
   */
  data class AddProfile(
    val id: String,
    val accountId: String,
    val imageId: String,
    val jwt: String,
    val name: String,
    val personalizationId: String,
    val type: ProfileType,
  )

  companion object {
    /**
     * Selects the same seven fields as AddProfile, in the same order.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation AddUserProfile(${'$'}data: AddProfileInput!) { addProfile(data: ${'$'}data) { id accountId imageId jwt name personalizationId type } }"
  }
}

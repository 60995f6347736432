/*
 * Holds a GraphQL mutation that sends an UpdateProfileInput and receives the updated profile
 * record. serializeVariables writes the input as the single data variable. document() supplies the
 * matching mutation text. adapter() turns the reply into Data.updateProfile, with type read as a
 * ProfileType value. rootField() hands the same selections, rooted at the Mutation type, to
 * Apollo's cache.
 */
package de.elletec.plus.functionality.shared.core.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.core.graphql.api.schema.adapter.UpdateUserProfileMutation_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.api.schema.adapter.UpdateUserProfileMutation_VariablesAdapter
import de.elletec.plus.functionality.shared.core.graphql.api.schema.selections.UpdateUserProfileMutationSelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ProfileType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.UpdateProfileInput

/**
 * Data-class equality compares the input value, so two mutations built from equal inputs are
 * equal.
 */
data class UpdateUserProfileMutation(
  val `data`: UpdateProfileInput,
) : Mutation<UpdateUserProfileMutation.Data> {
  /**
   * obj() wraps the object adapter so it can read the nested updateProfile object.
   */
  override fun adapter(): Adapter<Data> = UpdateUserProfileMutation_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateUserProfileMutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * The selection tree starts at the schema's Mutation type, as the document declares a mutation.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Mutation.type
  )
    .selections(UpdateUserProfileMutationSelections.selections)
    .build()

  /**
   * Fixed operation identifier that Apollo can send instead of the document text when persisted
   * queries are used.
   */
  override fun id(): String = "3cd4c1f2cee3726a15d334e503e1ba3908ca1f92996d70c7e26cfa447bf07576"

  override fun name(): String = "UpdateUserProfile"

  data class Data(
    val updateProfile: UpdateProfile,
  ) : Mutation.Data

  /**
   * All seven fields are non-null in Kotlin, so the reply must carry each one the document
   * selects.
   */
  data class UpdateProfile(
    val id: String,
    val accountId: String,
    val imageId: String,
    val jwt: String,
    val name: String,
    val personalizationId: String,
    val type: ProfileType,
  )

  companion object {
    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateUserProfile(${'$'}data: UpdateProfileInput!) { updateProfile(data: ${'$'}data) { id accountId imageId jwt name personalizationId type } }"
  }
}

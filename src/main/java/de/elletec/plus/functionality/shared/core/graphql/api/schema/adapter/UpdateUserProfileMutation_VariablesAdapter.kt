/*
 * Writes the data variable of UpdateUserProfileMutation through UpdateProfileInput_InputAdapter;
 * updateProfile builds that input with id, name and an always-present imageId.
 */
package de.elletec.plus.functionality.shared.core.graphql.api.schema.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.core.graphql.api.schema.UpdateUserProfileMutation
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.UpdateProfileInput_InputAdapter

object UpdateUserProfileMutation_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserProfileMutation) {
    writer.name("data")
    UpdateProfileInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.data)
  }
}

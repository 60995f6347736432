package de.elletec.plus.functionality.shared.core.graphql.api.schema.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.core.graphql.api.schema.AddUserProfileMutation
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.AddProfileInput_InputAdapter

object AddUserProfileMutation_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddUserProfileMutation) {
    writer.name("data")
    AddProfileInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.data)
  }
}

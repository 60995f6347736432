package de.elletec.plus.functionality.shared.core.graphql.api.schema.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.core.graphql.api.schema.DeleteFavoriteMutation
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.DeleteFavoriteInput_InputAdapter

object DeleteFavoriteMutation_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteFavoriteMutation) {
    writer.name("data")
    DeleteFavoriteInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.data)
  }
}

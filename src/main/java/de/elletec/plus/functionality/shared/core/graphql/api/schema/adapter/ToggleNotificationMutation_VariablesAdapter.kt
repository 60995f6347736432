/*
 * Writes the data variable of ToggleNotificationMutation with the same AddFavoriteInput adapter
 * that AddFavoriteMutation uses. setNotificationsEnabled fills that input with getsNotified as a
 * present value.
 */
package de.elletec.plus.functionality.shared.core.graphql.api.schema.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.core.graphql.api.schema.ToggleNotificationMutation
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.AddFavoriteInput_InputAdapter

object ToggleNotificationMutation_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ToggleNotificationMutation) {
    writer.name("data")
    AddFavoriteInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.data)
  }
}

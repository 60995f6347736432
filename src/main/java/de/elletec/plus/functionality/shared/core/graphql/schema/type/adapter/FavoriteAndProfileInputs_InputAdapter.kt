package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import de.elletec.plus.functionality.shared.core.graphql.schema.type.AddFavoriteInput
import de.elletec.plus.functionality.shared.core.graphql.schema.type.AddProfileInput
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DeleteFavoriteInput

object AddFavoriteInput_InputAdapter : Adapter<AddFavoriteInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddFavoriteInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AddFavoriteInput) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    if (value.getsNotified is Optional.Present) {
      writer.name("getsNotified")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.getsNotified)
    }
  }
}

object DeleteFavoriteInput_InputAdapter : Adapter<DeleteFavoriteInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteFavoriteInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: DeleteFavoriteInput) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}

object AddProfileInput_InputAdapter : Adapter<AddProfileInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddProfileInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AddProfileInput) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("type")
    ProfileType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    writer.name("imageId")
    StringAdapter.toJson(writer, customScalarAdapters, value.imageId)
  }
}

package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PictureFieldsImpl_ResponseAdapter {
  object PictureFields : Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.PictureFields> {
    /**
     * Indices 0 and 1 in this list pick the branches in fromJson, so order matters.
     */
    private val RESPONSE_NAMES: List<String> = listOf("copyright", "explicitStatus")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.PictureFields {
      var copyright: String? = null
      var explicitStatus: Boolean? = null
      // Loops until selectName returns no listed index, then builds the result from whatever was
      // collected.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> copyright = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // explicitStatus is required: if it never appears, explicitStatus!! throws a
          // NullPointerException when the object ends.
          1 -> explicitStatus = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.PictureFields(
            copyright = copyright,
            explicitStatus = explicitStatus!!
          )
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.PictureFields,
    ) {
      writer.name("copyright")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.copyright)
      writer.name("explicitStatus")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.explicitStatus)
    }
  }
}

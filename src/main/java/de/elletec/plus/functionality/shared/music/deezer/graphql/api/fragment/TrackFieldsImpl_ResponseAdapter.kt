/*
 * Converts the TrackFields model to and from a single JSON track object. fromJson first reads
 * __typename and id, then rewinds three times so that the metadata, album and media fragment
 * adapters each read the same object from its start. toJson writes those two fields and then lets
 * each fragment adapter add its own fields to the same open object.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// @formatter:off
@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantQualifierName",
  "UNUSED_PARAMETER",
  "CanBeVal",
  "DEPRECATION",
  "UNCHECKED_CAST",
  "IMPLICIT_CAST_TO_ANY",
  "OBJECT_LITERAL_TO_LAMBDA",
  "UnusedImports"
)
internal object TrackFieldsImpl_ResponseAdapter {
  object TrackFields : Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackFields> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackFields {
      var __typename: String? = null
      var id: String? = null

      // A missing __typename or id is not caught in this loop; the !! in the constructor call
      // below throws NullPointerException instead.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every rewind is needed, because each fragment adapter reads the object to its end; without
      // a rewind, the next adapter would find no fields left.
      reader.rewind()
      val trackMetadataFields: TrackMetadataFields = TrackMetadataFieldsImpl_ResponseAdapter.TrackMetadataFields.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val trackAlbumFields: TrackAlbumFields = TrackAlbumFieldsImpl_ResponseAdapter.TrackAlbumFields.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val trackMediaFields: TrackMediaFields = TrackMediaFieldsImpl_ResponseAdapter.TrackMediaFields.fromJson(reader, customScalarAdapters)

      return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackFields(
        __typename = __typename!!,
        id = id!!,
        trackMetadataFields = trackMetadataFields,
        trackAlbumFields = trackAlbumFields,
        trackMediaFields = trackMediaFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackFields) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // No name is written before the fragments, because their fields sit in the same object next
      // to __typename and id rather than under a key of their own.
      TrackMetadataFieldsImpl_ResponseAdapter.TrackMetadataFields.toJson(writer, customScalarAdapters, value.trackMetadataFields)
      TrackAlbumFieldsImpl_ResponseAdapter.TrackAlbumFields.toJson(writer, customScalarAdapters, value.trackAlbumFields)
      TrackMediaFieldsImpl_ResponseAdapter.TrackMediaFields.toJson(writer, customScalarAdapters, value.trackMediaFields)
    }
  }
}

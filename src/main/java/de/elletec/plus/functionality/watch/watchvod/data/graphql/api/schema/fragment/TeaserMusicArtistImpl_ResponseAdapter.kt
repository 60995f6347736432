/*
 * Converts the artist teaser fragment to and from JSON, and the album adapter also calls it to
 * fill an album's artist. The top adapter reads id and name and passes each musicImages entry to
 * the nested MusicImage adapter. That adapter reads __typename, rewinds, and lets the shared
 * image-fragment adapter read the same object again. toJson writes the same fields in the same
 * order, flattening fragment fields into each entry's object.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object TeaserMusicArtistImpl_ResponseAdapter {
  object TeaserMusicArtist : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMusicArtist> {
    /**
     * Indexes 0 to 2 here are the branch numbers in fromJson; keep both in step when adding a
     * field.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "musicImages"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMusicArtist {
      var id: String? = null
      var name: String? = null
      var musicImages: List<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMusicArtist.MusicImage>? = null

      // Stops at the first selectName result outside 0 to 2; fields not seen by then stay null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike album images, the elements are read without a nullable wrapper, so the list
          // type holds no null entries even though the list itself may be null. Each entry is
          // buffered so that its adapter can rewind.
          2 -> musicImages = MusicImage.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing id or name throws here through !!, while an absent musicImages simply stays
      // null.
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMusicArtist(
        id = id!!,
        name = name!!,
        musicImages = musicImages
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMusicArtist) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("musicImages")
      MusicImage.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.musicImages)
    }
  }

  object MusicImage : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMusicArtist.MusicImage> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMusicArtist.MusicImage {
      var __typename_Adapter_typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename_Adapter_typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the MusicImage fragment fields
      reader.rewind()
      // The rewind above works only because entries arrive through obj(true), which buffers the
      // object before this adapter reads it.
      val __musicImage_MusicImage_MusicImage = de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.MusicImageImpl_ResponseAdapter.MusicImage.fromJson(reader, customScalarAdapters)

      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMusicArtist.MusicImage(
        __typename = __typename_Adapter_typename!!,
        musicImage = __musicImage_MusicImage_MusicImage
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMusicArtist.MusicImage) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields go straight into the entry's object after __typename, with no nested key.
      de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.MusicImageImpl_ResponseAdapter.MusicImage.toJson(writer, customScalarAdapters, value.musicImage)
    }
  }
}

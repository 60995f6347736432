/*
 * Turns MusicAlbum fragment JSON into the MusicAlbum data class and back, with one nested adapter
 * per object type. MusicAlbum.fromJson reads the scalar fields itself and passes each images entry
 * to Image and the artist object to Artist, wrapped by obj so that the wrapper opens and closes
 * each nested object. Image reads __typename, then rewinds and hands the same object to the
 * MusicImages fragment adapter, which is why the images list wraps it with obj(true). toJson
 * writes the fields in the same order that fromJson reads them.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment

import com.apollographql.apollo3.adapter.KotlinxInstantAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicAlbumType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MusicAlbumType_ResponseAdapter
import kotlinx.datetime.Instant

object MusicAlbumImpl_ResponseAdapter {
  /**
   * Must run on a reader that can rewind, which the buffered obj(true) wrapper for images
   * provides. The nested fields come from the MusicImages adapter, not from this object's own name
   * list.
   */
  object Image :
      Adapter<de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicAlbum.Image> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicAlbum.Image {
      var typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Going back to the start of the object lets the fragment adapter see every field, including
      // ones the loop above already passed. Without it, the fragment would start reading from
      // wherever the loop stopped.
      reader.rewind()
      val musicImages = MusicImagesImpl_ResponseAdapter.MusicImages.fromJson(reader,
          customScalarAdapters)
      return de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicAlbum.Image(
        __typename = typename!!,
        musicImages = musicImages
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicAlbum.Image
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same JSON object right after __typename, not as
      // a nested object, matching how fromJson read both from one object.
      MusicImagesImpl_ResponseAdapter.MusicImages.toJson(writer, customScalarAdapters,
          value.musicImages)
    }
  }

  /**
   * Reads only name, which is required. Artist.obj() in MusicAlbum supplies the start and end of
   * the surrounding object.
   */
  object Artist :
      Adapter<de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicAlbum.Artist> {
    private val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicAlbum.Artist {
      var name: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicAlbum.Artist(
        name = name!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicAlbum.Artist
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  object MusicAlbum :
      Adapter<de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicAlbum> {
    /**
     * A field's position in this list is the index selectName returns, so the branches in fromJson
     * must keep the same order. Adding a field means adding it here and adding a matching branch.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "universalLink",
      "duration",
      "tracksCount",
      "releaseDate",
      "type",
      "images",
      "artist"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicAlbum {
      var id: String? = null
      var title: String? = null
      var universalLink: String? = null
      var duration: Int? = null
      var tracksCount: Int? = null
      var releaseDate: Instant? = null
      var type: MusicAlbumType? = null
      var images: List<de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicAlbum.Image>? = null
      var artist: de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicAlbum.Artist? = null
      // Each variable stays null until its field is matched, so the fields can arrive in any
      // order. The loop ends once selectName returns an index outside the list.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> universalLink = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> tracksCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // releaseDate is decoded through the kotlinx-datetime Instant adapter and may be null,
          // like type, images and artist below.
          5 -> releaseDate = KotlinxInstantAdapter.nullable().fromJson(reader, customScalarAdapters)
          6 -> type = MusicAlbumType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers each image element so that Image.fromJson can rewind within it. The
          // list itself may be null.
          7 -> images = Image.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          8 -> artist = Artist.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only the five scalar fields are required: a missing one leaves its variable null and the
      // !! throws. Absent nullable fields stay null in the result.
      return de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicAlbum(
        id = id!!,
        title = title!!,
        universalLink = universalLink!!,
        duration = duration!!,
        tracksCount = tracksCount!!,
        releaseDate = releaseDate,
        type = type,
        images = images,
        artist = artist
      )
    }

    /**
     * Writes name and value pairs in RESPONSE_NAMES order without opening an object, so the caller
     * must wrap it, as obj() does. Null optional values go through the nullable adapters.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicAlbum
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("universalLink")
      StringAdapter.toJson(writer, customScalarAdapters, value.universalLink)
      writer.name("duration")
      IntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("tracksCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.tracksCount)
      writer.name("releaseDate")
      KotlinxInstantAdapter.nullable().toJson(writer, customScalarAdapters, value.releaseDate)
      writer.name("type")
      MusicAlbumType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
      writer.name("images")
      // Uses the same obj(true) wrapping as fromJson, so each image's __typename and fragment
      // fields end up in one object.
      Image.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.images)
      writer.name("artist")
      Artist.obj().nullable().toJson(writer, customScalarAdapters, value.artist)
    }
  }
}

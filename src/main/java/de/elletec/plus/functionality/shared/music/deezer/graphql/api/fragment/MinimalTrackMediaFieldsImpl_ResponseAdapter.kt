/*
 * Converts MinimalTrackMediaFields between JSON and its data classes, with one adapter object per
 * nesting level. Reading starts at the outer adapter, which hands the media object to Media, which
 * hands rights to Rights, which hands sub to Sub. Each level wraps the next with obj(), so the
 * nested JSON object is opened and closed around that adapter's call. Each fromJson stores fields
 * in local nullable variables as selectName matches their names, in whatever order they arrive,
 * and builds the result once no listed name is returned. Writing follows the same chain, always in
 * a fixed field order.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object MinimalTrackMediaFieldsImpl_ResponseAdapter {
  object MinimalTrackMediaFields : Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalTrackMediaFields> {
    /**
     * The position of each name here is the index selectName returns, so it must match the branch
     * numbers in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf("media")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalTrackMediaFields {
      var media: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalTrackMediaFields.Media? = null
      // Loops until selectName returns something other than 0; if the media key never appears,
      // media stays null, which the type allows.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null for media become a null property instead of being passed
          // into the Media adapter.
          0 -> media = Media.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalTrackMediaFields(
            media = media
          )
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalTrackMediaFields,
    ) {
      writer.name("media")
      // The media key is always written, with a JSON null as its value when media is null.
      Media.obj().nullable().toJson(writer, customScalarAdapters, value.media)
    }
  }

  object Media : Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalTrackMediaFields.Media> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "rights")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalTrackMediaFields.Media {
      var id: String? = null
      var rights: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalTrackMediaFields.Rights? = null
      // id and rights are required: if either never appears, its !! in the else branch throws a
      // NullPointerException when the object ends.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike media and sub, rights is not wrapped in nullable(), so a JSON null here does
          // not become a null property.
          1 -> rights = Rights.obj().fromJson(reader, customScalarAdapters)
          else -> return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalTrackMediaFields.Media(
            id = id!!,
            rights = rights!!
          )
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalTrackMediaFields.Media,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("rights")
      Rights.obj().toJson(writer, customScalarAdapters, value.rights)
    }
  }

  object Rights : Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalTrackMediaFields.Rights> {
    private val RESPONSE_NAMES: List<String> = listOf("sub")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalTrackMediaFields.Rights {
      var sub: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalTrackMediaFields.Sub? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or null sub gives a Rights whose sub is null, so callers must handle that
          // case.
          0 -> sub = Sub.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalTrackMediaFields.Rights(
            sub = sub
          )
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalTrackMediaFields.Rights,
    ) {
      writer.name("sub")
      Sub.obj().nullable().toJson(writer, customScalarAdapters, value.sub)
    }
  }

  object Sub : Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalTrackMediaFields.Sub> {
    private val RESPONSE_NAMES: List<String> = listOf("available", "availableAfter")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalTrackMediaFields.Sub {
      var available: Boolean? = null
      var availableAfter: Any? = null
      // Both fields are required, so a sub object that lacks available or availableAfter makes the
      // !! in the else branch throw.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> available = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // availableAfter has no fixed type, so AnyAdapter reads whatever JSON value arrives,
          // whether string, number, object or list, into a plain Kotlin value.
          1 -> availableAfter = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalTrackMediaFields.Sub(
            available = available!!,
            availableAfter = availableAfter!!
          )
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalTrackMediaFields.Sub,
    ) {
      writer.name("available")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.available)
      writer.name("availableAfter")
      // AnyAdapter writes the value back as the matching JSON, so whatever shape was read is
      // written out again.
      AnyAdapter.toJson(writer, customScalarAdapters, value.availableAfter)
    }
  }
}

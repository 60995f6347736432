/*
 * Converts the podcast fragment's JSON response to and from Kotlin objects using three nested
 * adapters. The fragment adapter hands its image key to the Image adapter, and Image hands its
 * custom key to the Custom adapter. Each nested call is wrapped with obj(), which opens and closes
 * the inner object, and with nullable(), which lets a JSON null become a null property. Each
 * fromJson gathers values into local nullable variables as selectName finds the keys, then builds
 * the data class. Each toJson writes its keys without opening an object itself, so it must run
 * inside an object that obj() or the caller has already begun.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MediaTier_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MediaType_ResponseAdapter

public object PodcastFragmentImpl_ResponseAdapter {
  /**
   * @see de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.PodcastFragment
   */
  public object PodcastFragment :
      Adapter<de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.PodcastFragment> {
    /**
     * The position of each key is the index that selectName returns and that the when branches in
     * fromJson match on, so reordering or inserting names here without renumbering those branches
     * puts values into the wrong properties.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "description", "title", "publisher",
        "type", "mediaTier", "image")

    /**
     * If a key appears twice, the later value wins, because each branch simply overwrites its
     * variable.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.PodcastFragment {
      // All holders start as null, so a key that is absent from the response can still be detected
      // after the loop.
      var _id: String? = null
      var _description: String? = null
      var _title: String? = null
      var _publisher: String? = null
      var _type: MediaType? = null
      var _mediaTier: MediaTier? = null
      var _image: de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.PodcastFragment.Image? = null
      while (true) {
        // Any result outside the indices of RESPONSE_NAMES breaks the loop, which is how reading
        // stops once the object has no more wanted keys.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // publisher goes through the nullable string adapter, so a JSON null is stored as null
          // instead of failing.
          3 -> _publisher = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _type = MediaType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          5 -> _mediaTier = MediaTier_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // The image is a nested object: obj() opens and closes it around the Image adapter, and
          // nullable() returns null for a JSON null without calling that adapter.
          6 -> _image = Image.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Required fields are asserted with !!. For example, a response with id, title, type and
      // mediaTier but no description leaves _description null and throws NullPointerException
      // here. publisher and image may stay null.
      return de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.PodcastFragment(
        id = _id!!,
        description = _description!!,
        title = _title!!,
        publisher = _publisher,
        type = _type!!,
        mediaTier = _mediaTier!!,
        image = _image
      )
    }

    /**
     * Emits the keys in RESPONSE_NAMES order and writes JSON null for a null publisher or image
     * through the nullable adapters.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.PodcastFragment,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("publisher")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.publisher)
      writer.name("type")
      MediaType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("mediaTier")
      MediaTier_ResponseAdapter.toJson(writer, customScalarAdapters, value.mediaTier)
      writer.name("image")
      Image.obj().nullable().toJson(writer, customScalarAdapters, value.image)
    }
  }

  /**
   * @see de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.PodcastFragment.Image
   */
  public object Image :
      Adapter<de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.PodcastFragment.Image> {
    public val RESPONSE_NAMES: List<String> = listOf("custom")

    /**
     * Follows the same loop with a single key, so an object without custom produces an Image whose
     * custom is null rather than an error.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.PodcastFragment.Image {
      var _custom: de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.PodcastFragment.Custom? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _custom = Custom.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.PodcastFragment.Image(
        custom = _custom
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.PodcastFragment.Image,
    ) {
      writer.name("custom")
      Custom.obj().nullable().toJson(writer, customScalarAdapters, value.custom)
    }
  }

  /**
   * @see de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.PodcastFragment.Custom
   */
  public object Custom :
      Adapter<de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.PodcastFragment.Custom> {
    /**
     * Indices 0 and 1 must keep matching the altText and url branches in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("altText", "url")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.PodcastFragment.Custom {
      var _altText: String? = null
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // url is required and altText is optional. An object holding only altText throws at url's
      // !!, while one holding only url gives altText = null.
      return de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.PodcastFragment.Custom(
        altText = _altText,
        url = _url!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.PodcastFragment.Custom,
    ) {
      writer.name("altText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}

/*
 * Converts the JSON response of the favorites query into GetFavoritesForPodcastLibraryQuery model
 * objects and writes them back. Reading descends Data → GetFavoritesV3 → a list of Element →
 * OnPodcast, which in turn uses Image → Custom and FirstFreeEpisode; FirstFreeEpisode hands its
 * object to the shared episode fragment adapter. Each fromJson gathers fields in a selectName loop
 * and builds the model only at the end, using !! for required fields. The adapters are objects
 * with no mutable state. Element and FirstFreeEpisode rewind the reader, so their callers wrap
 * them with obj(true) to buffer each JSON object first.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetFavoritesForPodcastLibraryQuery
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.EpisodeImpl_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MediaTier_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MediaType_ResponseAdapter

/**
 * Groups one adapter per model type. A nested adapter is reached through obj(), which opens and
 * closes the JSON object around that adapter's fromJson or toJson body.
 */
object GetFavoritesForPodcastLibraryQuery_ResponseAdapter {
  object Data : Adapter<GetFavoritesForPodcastLibraryQuery.Data> {
    /**
     * The position of each name here is the index selectName returns, so 0 means "getFavoritesV3".
     */
    private val RESPONSE_NAMES: List<String> = listOf("getFavoritesV3")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFavoritesForPodcastLibraryQuery.Data {
      var getFavoritesV3: GetFavoritesForPodcastLibraryQuery.GetFavoritesV3? = null
      // Fields are taken in whatever order they arrive. Any result other than a listed index ends
      // the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> getFavoritesV3 =
              GetFavoritesV3.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // getFavoritesV3 is required, so !! throws NullPointerException when the response lacked it.
      return GetFavoritesForPodcastLibraryQuery.Data(
        getFavoritesV3 = getFavoritesV3!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFavoritesForPodcastLibraryQuery.Data
    ) {
      writer.name("getFavoritesV3")
      GetFavoritesV3.obj().toJson(writer, customScalarAdapters, value.getFavoritesV3)
    }
  }

  object GetFavoritesV3 : Adapter<GetFavoritesForPodcastLibraryQuery.GetFavoritesV3> {
    /**
     * This is the only field read at this level. Index 0 is "elements".
     */
    private val RESPONSE_NAMES: List<String> = listOf("elements")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFavoritesForPodcastLibraryQuery.GetFavoritesV3 {
      var elements: List<GetFavoritesForPodcastLibraryQuery.Element?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapter chain reads from the inside out: each entry is an Element or null, and the
          // list itself may be null. For example, "elements": [null, {...}] yields a two-entry
          // list whose first entry is null, and "elements": null yields null. obj(true) buffers
          // each entry so that Element can rewind it.
          0 -> elements =
              Element.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the required fields elsewhere, elements is passed without !!, so an absent field
      // also gives null.
      return GetFavoritesForPodcastLibraryQuery.GetFavoritesV3(
        elements = elements
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFavoritesForPodcastLibraryQuery.GetFavoritesV3
    ) {
      writer.name("elements")
      // The same adapter chain is used for writing, so a null list and null entries are written as
      // JSON null.
      Element.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.elements)
    }
  }

  object Element : Adapter<GetFavoritesForPodcastLibraryQuery.Element> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFavoritesForPodcastLibraryQuery.Element {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename is read first only to pick the type condition; the other fields are read
          // later by OnPodcast.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The typename decides which fields are parsed, so a missing one stops parsing here rather
      // than guessing.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // This checks the typename against the single possible type. For example, "Podcast"
      // evaluates true and the Podcast fields are parsed; any other typename leaves onPodcast
      // null.
      val onPodcast = if(possibleTypes("Podcast").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null))
      {
        // This jumps back to the start of the buffered object so OnPodcast reads the same fields
        // the loop above passed over. It relies on the obj(true) wrapping used in GetFavoritesV3.
        reader.rewind()
        OnPodcast.fromJson(reader, customScalarAdapters)
      } else null

      return GetFavoritesForPodcastLibraryQuery.Element(
        __typename = __typename,
        onPodcast = onPodcast
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFavoritesForPodcastLibraryQuery.Element
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The Podcast fields are written into the same JSON object right after __typename, with no
      // nested name, which matches the flat shape fromJson reads.
      if (value.onPodcast != null) {
        OnPodcast.toJson(writer, customScalarAdapters, value.onPodcast)
      }
    }
  }

  object OnPodcast : Adapter<GetFavoritesForPodcastLibraryQuery.OnPodcast> {
    /**
     * The when branches below use indexes 0 to 8 in this order, so any change here must be matched
     * in those branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf("description", "id", "image",
        "firstFreeEpisode", "getsNotified", "publisher", "title", "type", "mediaTier")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFavoritesForPodcastLibraryQuery.OnPodcast {
      var description: String? = null
      var id: String? = null
      var image: GetFavoritesForPodcastLibraryQuery.Image? = null
      var firstFreeEpisode: GetFavoritesForPodcastLibraryQuery.FirstFreeEpisode? = null
      var getsNotified: Boolean? = null
      var publisher: String? = null
      var title: String? = null
      var type: MediaType? = null
      var mediaTier: MediaTier? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> image = Image.obj().nullable().fromJson(reader, customScalarAdapters)
          // firstFreeEpisode is buffered with obj(true) because FirstFreeEpisode rewinds the
          // reader.
          3 -> firstFreeEpisode =
              FirstFreeEpisode.obj(true).nullable().fromJson(reader, customScalarAdapters)
          4 -> getsNotified = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> publisher = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // type and mediaTier are read through the shared enum adapters for MediaType and
          // MediaTier.
          7 -> type = MediaType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          8 -> mediaTier = MediaTier_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // description, id, title, type and mediaTier are required, and !! throws
      // NullPointerException if any of them was absent or null. image, firstFreeEpisode,
      // getsNotified and publisher may stay null.
      return GetFavoritesForPodcastLibraryQuery.OnPodcast(
        description = description!!,
        id = id!!,
        image = image,
        firstFreeEpisode = firstFreeEpisode,
        getsNotified = getsNotified,
        publisher = publisher,
        title = title!!,
        type = type!!,
        mediaTier = mediaTier!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFavoritesForPodcastLibraryQuery.OnPodcast
    ) {
      // Every field is written, nulls included, in the same order as RESPONSE_NAMES.
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("image")
      Image.obj().nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("firstFreeEpisode")
      FirstFreeEpisode.obj(true).nullable().toJson(writer, customScalarAdapters, value.firstFreeEpisode)
      writer.name("getsNotified")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.getsNotified)
      writer.name("publisher")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.publisher)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("type")
      MediaType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("mediaTier")
      MediaTier_ResponseAdapter.toJson(writer, customScalarAdapters, value.mediaTier)
    }
  }

  object Image : Adapter<GetFavoritesForPodcastLibraryQuery.Image> {
    /**
     * Index 0 is "custom", and the object may be null.
     */
    private val RESPONSE_NAMES: List<String> = listOf("custom")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFavoritesForPodcastLibraryQuery.Image {
      var custom: GetFavoritesForPodcastLibraryQuery.Custom? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // When custom is absent or null, the Image is still built, with a null custom.
          0 -> custom = Custom.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFavoritesForPodcastLibraryQuery.Image(
        custom = custom
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFavoritesForPodcastLibraryQuery.Image
    ) {
      writer.name("custom")
      Custom.obj().nullable().toJson(writer, customScalarAdapters, value.custom)
    }
  }

  object Custom : Adapter<GetFavoritesForPodcastLibraryQuery.Custom> {
    /**
     * Index 0 is altText and index 1 is url.
     */
    private val RESPONSE_NAMES: List<String> = listOf("altText", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFavoritesForPodcastLibraryQuery.Custom {
      var altText: String? = null
      var url: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // url is required, so !! throws when it is missing, while a missing altText is kept as null.
      return GetFavoritesForPodcastLibraryQuery.Custom(
        altText = altText,
        url = url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFavoritesForPodcastLibraryQuery.Custom
    ) {
      writer.name("altText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object FirstFreeEpisode : Adapter<GetFavoritesForPodcastLibraryQuery.FirstFreeEpisode> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFavoritesForPodcastLibraryQuery.FirstFreeEpisode {
      // Only __typename is collected here, and there is no explicit null check of the kind Element
      // uses.
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The rewind always happens, whatever the typename, so the episode fragment adapter parses
      // the whole buffered object from its start.
      reader.rewind()
      val episode = EpisodeImpl_ResponseAdapter.Episode.fromJson(reader, customScalarAdapters)
      // __typename!! runs only after the fragment has been parsed, so a missing typename shows up
      // as NullPointerException at this point.
      return GetFavoritesForPodcastLibraryQuery.FirstFreeEpisode(
        __typename = __typename!!,
        episode = episode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFavoritesForPodcastLibraryQuery.FirstFreeEpisode
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are added to the same JSON object after __typename, which mirrors
      // how fromJson reads one flat object.
      EpisodeImpl_ResponseAdapter.Episode.toJson(writer, customScalarAdapters, value.episode)
    }
  }
}

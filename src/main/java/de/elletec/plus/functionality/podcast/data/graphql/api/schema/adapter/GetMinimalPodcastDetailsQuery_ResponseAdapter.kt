/*
 * Converts the JSON response of GetMinimalPodcastDetailsQuery to and from its Kotlin model
 * classes, one adapter object per model. Data is the entry point: it reads a required podcast
 * object and an optional favorites object, whose elements are read by Element and, when the
 * element is a Podcast, by OnPodcast. Every fromJson collects fields in whatever order the reader
 * yields them, then builds the model and enforces required fields with !!. Every toJson writes the
 * fields in a fixed order, and the obj() wrapper used by the caller opens and closes the JSON
 * object.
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
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetMinimalPodcastDetailsQuery
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MediaTier_ResponseAdapter

public object GetMinimalPodcastDetailsQuery_ResponseAdapter {
  public object OnPodcast : Adapter<GetMinimalPodcastDetailsQuery.OnPodcast> {
    /**
     * The index returned by selectName is a position in this list, so 0 means id and 1 means
     * getsNotified; reordering the list without changing the when branches would swap fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "getsNotified")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMinimalPodcastDetailsQuery.OnPodcast {
      var id: String? = null
      var getsNotified: Boolean? = null

      // A key that appears twice overwrites the earlier value, and any result other than the
      // listed indices ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> getsNotified = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing id throws NullPointerException here, while a missing getsNotified just stays
      // null.
      return GetMinimalPodcastDetailsQuery.OnPodcast(
        id = id!!,
        getsNotified = getsNotified
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMinimalPodcastDetailsQuery.OnPodcast,
    ) {
      // Only name and value pairs are written, with no braces, so when called from Element these
      // fields go into the same object as __typename.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("getsNotified")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.getsNotified)
    }
  }

  public object Podcast : Adapter<GetMinimalPodcastDetailsQuery.Podcast> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "publisher", "title", "canonicalUrl",
        "mediaTier")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMinimalPodcastDetailsQuery.Podcast {
      var id: String? = null
      var publisher: String? = null
      var title: String? = null
      var canonicalUrl: String? = null
      var mediaTier: MediaTier? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> publisher = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> canonicalUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> mediaTier = MediaTier_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only publisher may be absent; a missing id, title, canonicalUrl or mediaTier throws
      // NullPointerException.
      return GetMinimalPodcastDetailsQuery.Podcast(
        id = id!!,
        publisher = publisher,
        title = title!!,
        canonicalUrl = canonicalUrl!!,
        mediaTier = mediaTier!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMinimalPodcastDetailsQuery.Podcast,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("publisher")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.publisher)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("canonicalUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.canonicalUrl)

      writer.name("mediaTier")
      MediaTier_ResponseAdapter.toJson(writer, customScalarAdapters, value.mediaTier)
    }
  }

  public object GetFavoritesV3 : Adapter<GetMinimalPodcastDetailsQuery.GetFavoritesV3> {
    private val RESPONSE_NAMES: List<String> = listOf("elements")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMinimalPodcastDetailsQuery.GetFavoritesV3 {
      var elements: List<GetMinimalPodcastDetailsQuery.Element?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The chain reads from the inside out: each element is a buffered object, each element
          // may be null, they form a list, and the list itself may be null. For example
          // "elements": [null, {...}] gives a two-item list whose first item is null. The
          // buffering is what lets Element rewind.
          0 -> elements = Element.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return GetMinimalPodcastDetailsQuery.GetFavoritesV3(
        elements = elements
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMinimalPodcastDetailsQuery.GetFavoritesV3,
    ) {
      writer.name("elements")
      // Uses the same chain as reading, so a list holding null items or a null list keeps its
      // shape when written.
      Element.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.elements)
    }
  }

  public object Element : Adapter<GetMinimalPodcastDetailsQuery.Element> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMinimalPodcastDetailsQuery.Element {
      // Stays null unless the type check below passes.
      var __typename: String? = null
      var onPodcast: GetMinimalPodcastDetailsQuery.OnPodcast? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Required because the choice of fragment depends on it.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // With __typename "Podcast" the check passes and the fragment is read; with any other type
      // name onPodcast stays null and id is never read.
      if(possibleTypes("Podcast").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Rewind so the same object can be read again as the Podcast fragment
        reader.rewind()
        // OnPodcast reads id and getsNotified from this same object; __typename is not among its
        // names.
        onPodcast = OnPodcast.fromJson(reader, customScalarAdapters)
      }

      return GetMinimalPodcastDetailsQuery.Element(
        __typename = __typename,
        onPodcast = onPodcast
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMinimalPodcastDetailsQuery.Element,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment fields are written flat after __typename, not under a nested key, matching
      // how they were read; a null onPodcast leaves only __typename.
      if (value.onPodcast != null) {
        OnPodcast.toJson(writer, customScalarAdapters, value.onPodcast)
      }
    }
  }

  public object Data : Adapter<GetMinimalPodcastDetailsQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("podcast", "getFavoritesV3")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMinimalPodcastDetailsQuery.Data {
      var podcast: GetMinimalPodcastDetailsQuery.Podcast? = null
      var getFavoritesV3: GetMinimalPodcastDetailsQuery.GetFavoritesV3? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Podcast is not wrapped in nullable(), and the !! below throws NullPointerException if
          // the key never appeared.
          0 -> podcast = Podcast.obj().fromJson(reader, customScalarAdapters)
          1 -> getFavoritesV3 = GetFavoritesV3.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return GetMinimalPodcastDetailsQuery.Data(
        podcast = podcast!!,
        getFavoritesV3 = getFavoritesV3
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMinimalPodcastDetailsQuery.Data,
    ) {
      writer.name("podcast")
      Podcast.obj().toJson(writer, customScalarAdapters, value.podcast)

      writer.name("getFavoritesV3")
      // A null getFavoritesV3 is written as an explicit null rather than left out.
      GetFavoritesV3.obj().nullable().toJson(writer, customScalarAdapters,
          value.getFavoritesV3)
    }
  }
}

/*
 * Converts the JSON response of GetFavoriteIdsQuery to and from its Kotlin model, with one adapter
 * object for each nested model type. Data reads the getFavoritesV3 object, and GetFavoritesV3
 * reads its elements list. Each Element reads __typename, then hands the same object to whichever
 * of OnMovie, OnFormat, OnPodcast or OnPodcastEpisode matches that type, which picks up the id.
 * The element list is read through a buffered object adapter, so Element can rewind and read one
 * object a second time. Writing follows the same path, with the obj() wrappers opening and closing
 * each JSON object around the fields each adapter writes.
 */
package de.elletec.plus.functionality.shared.core.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import de.elletec.plus.functionality.shared.core.graphql.api.schema.GetFavoriteIdsQuery

/**
 * Groups the adapters in one namespace, so the inner objects refer to each other by short names,
 * such as GetFavoritesV3.obj() inside Data.
 */
@Suppress("UNCHECKED_CAST", "NAME_SHADOWING", "USELESS_CAST")
object GetFavoriteIdsQuery_ResponseAdapter {

  /**
   * Top-level adapter for the query's data object; getFavoritesV3 is required, so its absence
   * fails the parse.
   */
  object Data : Adapter<GetFavoriteIdsQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("getFavoritesV3")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoriteIdsQuery.Data {
      var getFavoritesV3: GetFavoriteIdsQuery.GetFavoritesV3? = null
      // Reads field names until selectName returns anything other than 0, which ends the loop;
      // with a single listed name, only getFavoritesV3 is stored.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter so that the JSON object is opened and closed around the
          // fields GetFavoritesV3 reads.
          0 -> getFavoritesV3 = GetFavoritesV3.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! turns a response without getFavoritesV3 into a NullPointerException instead of a
      // Data with a null child.
      return GetFavoriteIdsQuery.Data(
        getFavoritesV3 = getFavoritesV3!!
      )
    }

    /**
     * Writes only the field name and delegates the value; the braces around Data itself are not
     * written here.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoriteIdsQuery.Data) {
      writer.name("getFavoritesV3")
      GetFavoritesV3.obj().toJson(writer, customScalarAdapters, value.getFavoritesV3)
    }
  }

  object GetFavoritesV3 : Adapter<GetFavoriteIdsQuery.GetFavoritesV3> {
    private val RESPONSE_NAMES: List<String> = listOf("elements")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoriteIdsQuery.GetFavoritesV3 {
      var elements: List<GetFavoriteIdsQuery.Element?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The chain reads from the inside out: obj(true) buffers each element object, nullable()
          // allows null entries, list() reads the array, and the outer nullable() allows a null
          // array. So "elements": null gives null, and [null, {...}] gives a two-entry list whose
          // first entry is null.
          0 -> elements = Element.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFavoriteIdsQuery.GetFavoritesV3(
        elements = elements
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoriteIdsQuery.GetFavoritesV3) {
      writer.name("elements")
      // Uses the same chain as fromJson, so a null list or null entries are written back as JSON
      // null.
      Element.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.elements)
    }
  }

  /**
   * Reads only __typename directly; the id of each element sits in whichever fragment model
   * matches that type name.
   */
  object Element : Adapter<GetFavoriteIdsQuery.Element> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoriteIdsQuery.Element {
      var onMovie: GetFavoriteIdsQuery.OnMovie? = null
      var onFormat: GetFavoriteIdsQuery.OnFormat? = null
      var onPodcast: GetFavoriteIdsQuery.OnPodcast? = null
      var onPodcastEpisode: GetFavoriteIdsQuery.OnPodcastEpisode? = null

      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without __typename no fragment can be chosen, so a missing value fails here with an
      // IllegalStateException carrying this message.
      check(__typename != null) {
        "__typename was not found"
      }

      // Each matching inline fragment re-reads the buffered object from the start
      if (possibleTypes("Movie").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // rewind() depends on the buffering requested by obj(true) in the elements chain. Each
        // possibleTypes set names one type, so a given __typename matches at most one of these
        // four branches.
        reader.rewind()
        onMovie = OnMovie.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("Format").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onFormat = OnFormat.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("Podcast").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onPodcast = OnPodcast.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("PodcastEpisode").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onPodcastEpisode = OnPodcastEpisode.fromJson(reader, customScalarAdapters)
      }
      // Fragments that did not match stay null, so an element with a type name outside the four
      // comes back with only __typename set.
      return GetFavoriteIdsQuery.Element(
        __typename = __typename,
        onMovie = onMovie,
        onFormat = onFormat,
        onPodcast = onPodcast,
        onPodcastEpisode = onPodcastEpisode
      )
    }

    /**
     * Writes __typename, then lets each non-null fragment write its id into the same object. A
     * movie element becomes {"__typename":…, "id":…} inside the braces written by obj(true).
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoriteIdsQuery.Element) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onMovie != null) {
        OnMovie.toJson(writer, customScalarAdapters, value.onMovie)
      }
      if (value.onFormat != null) {
        OnFormat.toJson(writer, customScalarAdapters, value.onFormat)
      }
      if (value.onPodcast != null) {
        OnPodcast.toJson(writer, customScalarAdapters, value.onPodcast)
      }
      if (value.onPodcastEpisode != null) {
        OnPodcastEpisode.toJson(writer, customScalarAdapters, value.onPodcastEpisode)
      }
    }
  }

  /**
   * Reads the id selected for Movie elements; id is required, so an element that matched Movie but
   * has no id throws a NullPointerException through !!.
   */
  object OnMovie : Adapter<GetFavoriteIdsQuery.OnMovie> {
    private val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoriteIdsQuery.OnMovie {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFavoriteIdsQuery.OnMovie(
        id = id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoriteIdsQuery.OnMovie) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Same shape as OnMovie, used when __typename matches Format.
   */
  object OnFormat : Adapter<GetFavoriteIdsQuery.OnFormat> {
    private val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoriteIdsQuery.OnFormat {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFavoriteIdsQuery.OnFormat(
        id = id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoriteIdsQuery.OnFormat) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Same shape as OnMovie, used when __typename matches Podcast.
   */
  object OnPodcast : Adapter<GetFavoriteIdsQuery.OnPodcast> {
    private val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoriteIdsQuery.OnPodcast {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFavoriteIdsQuery.OnPodcast(
        id = id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoriteIdsQuery.OnPodcast) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Same shape as OnMovie, used when __typename matches PodcastEpisode.
   */
  object OnPodcastEpisode : Adapter<GetFavoriteIdsQuery.OnPodcastEpisode> {
    private val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoriteIdsQuery.OnPodcastEpisode {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFavoriteIdsQuery.OnPodcastEpisode(
        id = id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoriteIdsQuery.OnPodcastEpisode) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}

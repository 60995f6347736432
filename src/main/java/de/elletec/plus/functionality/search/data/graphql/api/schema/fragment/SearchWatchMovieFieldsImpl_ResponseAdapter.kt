/*
 * Converts search-result movie data between JSON and typed Kotlin objects, in both directions. The
 * top-level SearchWatchMovieFields adapter reads scalar fields itself and hands nested values to
 * the other adapters in this object: CategoriesV2 for each category entry, and WatchImages for the
 * images, which in turn uses ArtworkPortrait and ArtworkLandscape. Each fromJson collects fields
 * into local variables as keys arrive, in any order, then builds the result once the object ends.
 * Each toJson writes every field in a fixed order.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.Tier_ResponseAdapter

/**
 * Holds one stateless adapter per level of the nested response; the obj() wrappers used below open
 * and close the JSON object around each nested adapter's fromJson and toJson.
 */
object SearchWatchMovieFieldsImpl_ResponseAdapter {
  object WatchImages: Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchMovieFields.WatchImages> {
    /**
     * The position of each key in this list is the index that selectName returns, so the when
     * branches below depend on this order.
     */
    private val RESPONSE_NAMES: List<String> = listOf("artworkPortrait", "artworkLandscape")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchMovieFields.WatchImages {
      var artworkPortrait: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchMovieFields.ArtworkPortrait? = null
      var artworkLandscape: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchMovieFields.ArtworkLandscape? = null
      // The loop ends on any selectName result that is not a listed index; a key that appears
      // twice keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets an explicit JSON null, or an absent key, leave the image unset instead
          // of failing.
          0 -> artworkPortrait = ArtworkPortrait.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> artworkLandscape = ArtworkLandscape.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchMovieFields.WatchImages(
        artworkPortrait = artworkPortrait,
        artworkLandscape = artworkLandscape
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchMovieFields.WatchImages,
    ) {
      // Both keys are always written, with a JSON null when an image is missing, so the output
      // always has the same shape.
      writer.name("artworkPortrait")
      ArtworkPortrait.obj().nullable().toJson(writer, customScalarAdapters, value.artworkPortrait)
      writer.name("artworkLandscape")
      ArtworkLandscape.obj().nullable().toJson(writer, customScalarAdapters, value.artworkLandscape)
    }
  }

  /**
   * ArtworkPortrait and ArtworkLandscape read and write the same two keys with the same rules.
   */
  object ArtworkPortrait: Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchMovieFields.ArtworkPortrait> {
    private val RESPONSE_NAMES: List<String> = listOf("absoluteUri", "altText")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchMovieFields.ArtworkPortrait {
      var absoluteUri: String? = null
      var altText: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter has no null handling, so a JSON null here fails instead of being stored.
          0 -> absoluteUri = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing absoluteUri stays null and makes the !! throw a NullPointerException; a missing
      // altText is allowed.
      return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchMovieFields.ArtworkPortrait(
        absoluteUri = absoluteUri!!,
        altText = altText
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchMovieFields.ArtworkPortrait,
    ) {
      writer.name("absoluteUri")
      StringAdapter.toJson(writer, customScalarAdapters, value.absoluteUri)
      writer.name("altText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
    }
  }

  object ArtworkLandscape: Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchMovieFields.ArtworkLandscape> {
    private val RESPONSE_NAMES: List<String> = listOf("absoluteUri", "altText")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchMovieFields.ArtworkLandscape {
      var absoluteUri: String? = null
      var altText: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> absoluteUri = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same as in ArtworkPortrait: absoluteUri is required and altText is optional.
      return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchMovieFields.ArtworkLandscape(
        absoluteUri = absoluteUri!!,
        altText = altText
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchMovieFields.ArtworkLandscape,
    ) {
      writer.name("absoluteUri")
      StringAdapter.toJson(writer, customScalarAdapters, value.absoluteUri)
      writer.name("altText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
    }
  }

  /**
   * Reads a single required category string per entry; the list around it is built by the caller
   * through obj().list().
   */
  object CategoriesV2: Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchMovieFields.CategoriesV2> {
    private val RESPONSE_NAMES: List<String> = listOf("category")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchMovieFields.CategoriesV2 {
      var category: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> category = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws if the entry had no category key.
      return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchMovieFields.CategoriesV2(
        category = category!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchMovieFields.CategoriesV2,
    ) {
      writer.name("category")
      StringAdapter.toJson(writer, customScalarAdapters, value.category)
    }
  }

  object SearchWatchMovieFields: Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchMovieFields> {
    /**
     * Indices 0 to 8 follow this order; for example, the "ageRating" key returns 5 and is read as
     * an Int.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "tier",
      "title",
      "durationInSecondsV2",
      "descriptionV2",
      "ageRating",
      "genres",
      "categoriesV2",
      "watchImages"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchMovieFields {
      // Every field starts as null, so the required ones can be checked with !! after the loop.
      var id: String? = null
      var tier: Tier? = null
      var title: String? = null
      var durationInSecondsV2: Int? = null
      var descriptionV2: String? = null
      var ageRating: Int? = null
      var genres: List<String>? = null
      var categoriesV2: List<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchMovieFields.CategoriesV2>? = null
      var watchImages: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchMovieFields.WatchImages? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // The tier value is converted by the shared Tier adapter, not read as a plain string.
          1 -> tier = Tier_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Duration and description are the only nullable scalars at this level, so they use the
          // nullable adapters and are never asserted below.
          3 -> durationInSecondsV2 = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> descriptionV2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // ageRating uses the non-null IntAdapter, so a JSON null here fails even though the
          // local variable is nullable.
          5 -> ageRating = IntAdapter.fromJson(reader, customScalarAdapters)
          // genres must be a JSON array of non-null strings; an empty array gives an empty list,
          // not null.
          6 -> genres = StringAdapter.list().fromJson(reader, customScalarAdapters)
          // Each array element is opened as an object and read by CategoriesV2.
          7 -> categoriesV2 = CategoriesV2.obj().list().fromJson(reader, customScalarAdapters)
          // Unlike inside WatchImages, this object is not wrapped in nullable(), so the
          // watchImages key must hold an object.
          8 -> watchImages = WatchImages.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field except duration and description is asserted with !!, so a response missing any
      // required key throws here, after the whole object has been read.
      return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchMovieFields(
        id = id!!,
        tier = tier!!,
        title = title!!,
        durationInSecondsV2 = durationInSecondsV2,
        descriptionV2 = descriptionV2,
        ageRating = ageRating!!,
        genres = genres!!,
        categoriesV2 = categoriesV2!!,
        watchImages = watchImages!!
      )
    }

    /**
     * Writes keys in the same order as RESPONSE_NAMES, so reading this output back with fromJson
     * gives equal values.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchMovieFields,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("tier")
      Tier_ResponseAdapter.toJson(writer, customScalarAdapters, value.tier)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("durationInSecondsV2")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.durationInSecondsV2)
      writer.name("descriptionV2")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionV2)
      writer.name("ageRating")
      IntAdapter.toJson(writer, customScalarAdapters, value.ageRating)
      writer.name("genres")
      // Writes the list as a JSON array, even when it is empty.
      StringAdapter.list().toJson(writer, customScalarAdapters, value.genres)
      writer.name("categoriesV2")
      // Each category is written as its own object inside the array.
      CategoriesV2.obj().list().toJson(writer, customScalarAdapters, value.categoriesV2)
      writer.name("watchImages")
      // The images object is always written. Its two artwork keys may hold null, as handled by
      // WatchImages.toJson.
      WatchImages.obj().toJson(writer, customScalarAdapters, value.watchImages)
    }
  }
}

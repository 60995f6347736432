/*
 * Converts the SearchWatchFormatFields fragment and its nested values between JSON and Kotlin
 * objects, with one Adapter object per type. The top-level adapter reads the fragment's fields by
 * name. It hands nested objects to CategoriesV2 and WatchImages, and WatchImages in turn hands its
 * images to ArtworkPortrait and ArtworkLandscape; enum fields go to the shared Tier and FormatType
 * adapters. Each fromJson gathers fields into local nullable variables, then builds the data
 * class, failing at `!!` when a required field was never read. Each toJson writes fields in
 * RESPONSE_NAMES order; for nested types the obj() wrapper writes the surrounding braces.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.core.graphql.schema.type.FormatType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.FormatType_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.Tier_ResponseAdapter

object SearchWatchFormatFieldsImpl_ResponseAdapter {
  object SearchWatchFormatFields :
      Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchFormatFields> {
    /**
     * The position of each name is the index that selectName returns and that the when branches in
     * fromJson match on, so reordering or inserting a name means renumbering those branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "tier",
      "title",
      "genres",
      "ageRating",
      "formatType",
      "categoriesV2",
      "descriptionV2",
      "watchImages"
    )

    /**
     * Reads names until selectName returns an index outside 0..8, then builds the result. For
     * example, a response lacking "tier" leaves _tier null, and the constructor call then fails at
     * `_tier!!` with a NullPointerException. Only descriptionV2 may stay absent or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchFormatFields {
      var _id: String? = null
      var _tier: Tier? = null
      var _title: String? = null
      var _genres: List<String?>? = null
      var _ageRating: Int? = null
      var _formatType: FormatType? = null
      var _categoriesV2: List<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchFormatFields.CategoriesV2?>? = null
      var _descriptionV2: String? = null
      var _watchImages: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchFormatFields.WatchImages? = null
      // Each branch consumes the value for the matched name; if a name appears twice, the later
      // assignment overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _tier = Tier_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // The list adapter itself is not wrapped in nullable(), unlike its String entries, so an
          // array such as ["Drama", null] is accepted and keeps the null entry.
          3 -> _genres = NullableStringAdapter.list().fromJson(reader, customScalarAdapters)
          4 -> _ageRating = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> _formatType = FormatType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // obj() reads the braces of each category object and nullable() keeps a null array entry
          // as null; the array itself is not wrapped in nullable().
          6 -> _categoriesV2 = CategoriesV2.obj().nullable().list().fromJson(reader, customScalarAdapters)
          7 -> _descriptionV2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _watchImages = WatchImages.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // descriptionV2 is the one field passed through without `!!`; every other field must have
      // been read above.
      return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchFormatFields(
        id = _id!!,
        tier = _tier!!,
        title = _title!!,
        genres = _genres!!,
        ageRating = _ageRating!!,
        formatType = _formatType!!,
        categoriesV2 = _categoriesV2!!,
        descriptionV2 = _descriptionV2,
        watchImages = _watchImages!!
      )
    }

    /**
     * Writes all nine fields in RESPONSE_NAMES order, writing descriptionV2 as null when it has no
     * value, so the output uses the same names fromJson reads.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchFormatFields,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("tier")
      Tier_ResponseAdapter.toJson(writer, customScalarAdapters, value.tier)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("genres")
      NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.genres)
      writer.name("ageRating")
      IntAdapter.toJson(writer, customScalarAdapters, value.ageRating)
      writer.name("formatType")
      FormatType_ResponseAdapter.toJson(writer, customScalarAdapters, value.formatType)
      writer.name("categoriesV2")
      // Mirrors the read path: the same adapter chain writes the array, braces for each entry and
      // null for null entries.
      CategoriesV2.obj().nullable().list().toJson(writer, customScalarAdapters, value.categoriesV2)
      writer.name("descriptionV2")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionV2)
      writer.name("watchImages")
      WatchImages.obj().toJson(writer, customScalarAdapters, value.watchImages)
    }
  }

  /**
   * Adapter for one entry of categoriesV2: fromJson requires "category", and toJson writes only
   * that name.
   */
  object CategoriesV2 :
      Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchFormatFields.CategoriesV2> {
    private val RESPONSE_NAMES: List<String> = listOf("category")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchFormatFields.CategoriesV2 {
      var _category: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _category = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A category object without "category" fails here at `!!`.
      return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchFormatFields.CategoriesV2(
        category = _category!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchFormatFields.CategoriesV2,
    ) {
      writer.name("category")
      StringAdapter.toJson(writer, customScalarAdapters, value.category)
    }
  }

  /**
   * Adapter for watchImages; both artwork fields are optional, so an object with neither name
   * yields WatchImages(null, null).
   */
  object WatchImages :
      Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchFormatFields.WatchImages> {
    private val RESPONSE_NAMES: List<String> = listOf("artworkPortrait", "artworkLandscape")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchFormatFields.WatchImages {
      var _artworkPortrait: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchFormatFields.ArtworkPortrait? = null
      var _artworkLandscape: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchFormatFields.ArtworkLandscape? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null stand for a missing artwork, and obj() reads the braces
          // around one that is present.
          0 -> _artworkPortrait = ArtworkPortrait.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _artworkLandscape = ArtworkLandscape.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchFormatFields.WatchImages(
        artworkPortrait = _artworkPortrait,
        artworkLandscape = _artworkLandscape
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchFormatFields.WatchImages,
    ) {
      writer.name("artworkPortrait")
      ArtworkPortrait.obj().nullable().toJson(writer, customScalarAdapters, value.artworkPortrait)
      writer.name("artworkLandscape")
      ArtworkLandscape.obj().nullable().toJson(writer, customScalarAdapters, value.artworkLandscape)
    }
  }

  /**
   * Adapter for the portrait image: absoluteUri is required and altText may be null or missing.
   */
  object ArtworkPortrait :
      Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchFormatFields.ArtworkPortrait> {
    private val RESPONSE_NAMES: List<String> = listOf("absoluteUri", "altText")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchFormatFields.ArtworkPortrait {
      var _absoluteUri: String? = null
      var _altText: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _absoluteUri = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, an object whose altText is null gives altText = null, while one without
      // absoluteUri throws at `!!`.
      return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchFormatFields.ArtworkPortrait(
        absoluteUri = _absoluteUri!!,
        altText = _altText
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchFormatFields.ArtworkPortrait,
    ) {
      writer.name("absoluteUri")
      StringAdapter.toJson(writer, customScalarAdapters, value.absoluteUri)
      writer.name("altText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
    }
  }

  /**
   * Parses the same two names with the same required and optional split as ArtworkPortrait, but
   * produces the ArtworkLandscape type.
   */
  object ArtworkLandscape :
      Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchFormatFields.ArtworkLandscape> {
    private val RESPONSE_NAMES: List<String> = listOf("absoluteUri", "altText")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchFormatFields.ArtworkLandscape {
      var _absoluteUri: String? = null
      var _altText: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _absoluteUri = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchFormatFields.ArtworkLandscape(
        absoluteUri = _absoluteUri!!,
        altText = _altText
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchFormatFields.ArtworkLandscape,
    ) {
      // altText is written even when it is null, so the output always carries both names.
      writer.name("absoluteUri")
      StringAdapter.toJson(writer, customScalarAdapters, value.absoluteUri)
      writer.name("altText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
    }
  }
}

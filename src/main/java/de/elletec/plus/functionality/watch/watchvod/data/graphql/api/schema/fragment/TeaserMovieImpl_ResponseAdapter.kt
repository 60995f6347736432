/*
 * Converts between JSON and the TeaserMovie data classes in both directions. TeaserMovie.fromJson
 * reads the scalar fields itself and passes each categoriesV2 entry to CategoriesV2 and the
 * movieImages object to MovieImages. MovieImages then passes that same object on to
 * TeaserImagesImpl_ResponseAdapter. toJson walks the same tree and writes the fields in a fixed
 * order. Each adapter only reads and writes the name/value pairs of an object, and opening and
 * closing that object is left to the obj wrapper or the caller.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.Tier_ResponseAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object TeaserMovieImpl_ResponseAdapter {
  object TeaserMovie : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMovie> {
    /**
     * Order matters here: selectName returns the position of the matched key in this list, and the
     * when branches below are keyed on those positions, so adding or reordering a name means
     * renumbering the branches.
     */
    private val _RESPONSE_NAMES: List<String> = listOf<String>("id", "tier", "title", "genres", "ageRating", "categoriesV2", "movieDuration", "movieDescription", "movieImages")

    /**
     * Keys may arrive in any order, and each value lands in its own nullable local. A repeated key
     * overwrites the earlier value, and selectName skips keys that are not in the list.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMovie {
      var _id: kotlin.String? = null
      var _tier: Tier? = null
      var _title: kotlin.String? = null
      var _genres: kotlin.collections.List<kotlin.String>? = null
      var _ageRating: kotlin.Int? = null
      var _categoriesV2: kotlin.collections.List<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMovie.CategoriesV2>? = null
      var _movieDuration: kotlin.Int? = null
      var _movieDescription: kotlin.String? = null
      var _movieImages: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMovie.MovieImages? = null
      // selectName returns -1 once the object has no more keys, which falls into the else branch
      // and ends the loop.
      while (true) {
        when (reader.selectName(_RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters) as kotlin.String
          1 -> _tier = Tier_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters) as kotlin.String
          3 -> _genres = StringAdapter.list().fromJson(reader, customScalarAdapters)
          4 -> _ageRating = IntAdapter.fromJson(reader, customScalarAdapters) as kotlin.Int
          // Entries are read unbuffered because CategoriesV2 never rewinds.
          5 -> _categoriesV2 = CategoriesV2.obj(false).list().fromJson(reader, customScalarAdapters)
          6 -> _movieDuration = NullableIntAdapter.fromJson(reader, customScalarAdapters) as kotlin.Int?
          7 -> _movieDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters) as kotlin.String?
          8 -> _movieImages = MovieImages.obj(true).fromJson(reader, customScalarAdapters) as de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMovie.MovieImages
          else -> break
        }
      }
      // Every non-null field is asserted with !!, so a response that lacks, for example, title
      // throws a NullPointerException here instead of building a partial object. Only
      // movieDuration and movieDescription may stay null, whether they were sent as null or left
      // out.
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMovie(
        id = _id!!,
        tier = _tier!!,
        title = _title!!,
        genres = _genres!!,
        ageRating = _ageRating!!,
        categoriesV2 = _categoriesV2!!,
        movieDuration = _movieDuration,
        movieDescription = _movieDescription,
        movieImages = _movieImages!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMovie
    ) {
      // Writes the keys in the same order as _RESPONSE_NAMES, and writes movieDuration and
      // movieDescription as JSON null when they hold no value.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("tier")
      Tier_ResponseAdapter.toJson(writer, customScalarAdapters, value.tier)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("genres")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.genres)
      writer.name("ageRating")
      IntAdapter.toJson(writer, customScalarAdapters, value.ageRating)
      writer.name("categoriesV2")
      CategoriesV2.obj(false).list().toJson(writer, customScalarAdapters, value.categoriesV2)
      writer.name("movieDuration")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.movieDuration)
      writer.name("movieDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.movieDescription)
      writer.name("movieImages")
      MovieImages.obj(true).toJson(writer, customScalarAdapters, value.movieImages)
    }
  }

  object CategoriesV2 : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMovie.CategoriesV2> {
    private val _RESPONSE_NAMES: List<String> = listOf<String>("category")

    /**
     * Reads the single category string, and an object without a category key fails at the !!
     * below.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMovie.CategoriesV2 {
      var _category: kotlin.String? = null
      while (true) {
        when (reader.selectName(_RESPONSE_NAMES)) {
          0 -> _category = StringAdapter.fromJson(reader, customScalarAdapters) as kotlin.String
          else -> break
        }
      }
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMovie.CategoriesV2(
        category = _category!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMovie.CategoriesV2
    ) {
      writer.name("category")
      StringAdapter.toJson(writer, customScalarAdapters, value.category)
    }
  }

  object MovieImages : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMovie.MovieImages> {
    private val _RESPONSE_NAMES: List<String> = listOf<String>("__typename")

    /**
     * Makes two passes over one object: the loop picks up only __typename and skips every other
     * key, and then the TeaserImages adapter reads the image fields from that same object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMovie.MovieImages {
      var _typename: kotlin.String? = null
      while (true) {
        when (reader.selectName(_RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters) as kotlin.String
          else -> break
        }
      }
      // Moves back to the object's first key, which works only because obj(true) in TeaserMovie
      // handed in a buffered reader.
      reader.rewind()
      val _teaserImages = TeaserImagesImpl_ResponseAdapter.TeaserImages.fromJson(reader, customScalarAdapters)
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMovie.MovieImages(
        __typename = _typename!!,
        teaserImages = _teaserImages
      )
    }

    /**
     * Writes the TeaserImages fields into the same object right after __typename, with no key of
     * their own, matching the way fromJson reads both from one object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMovie.MovieImages
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeaserImagesImpl_ResponseAdapter.TeaserImages.toJson(writer, customScalarAdapters, value.teaserImages)
    }
  }
}

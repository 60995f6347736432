/*
 * Converts the HeroMovie fragment and its nested category and image objects between Apollo's
 * streaming JSON reader and writer and Kotlin data classes. HeroMovie.fromJson drives the parse.
 * It sends each field to a scalar adapter, to Tier_ResponseAdapter, or to the nested adapters
 * below: CategoriesV2 through list(), and WatchImages, which hands each of its four slots to an
 * image adapter. Each nested adapter collects fields into local nullables and builds its object
 * only once the field names run out, so key order in the JSON does not matter. toJson walks the
 * same tree the other way, emitting names in each adapter's RESPONSE_NAMES order, and the adapters
 * keep no state between calls.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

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
 * Namespace object holding one Adapter per object type in the fragment; the nested adapters refer
 * to each other by these short names.
 */
object HeroMovieImpl_ResponseAdapter {
  object HeroMovie : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroMovie> {
    /**
     * The position in this list is the number selectName returns, so the when branches below must
     * keep the same order; inserting a name shifts every later branch.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "tier", "title", "genres", "ageRating",
        "durationInSecondsV2", "categoriesV2", "description", "productionYear", "watchImages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroMovie {
      // Every field starts null so that, after the loop, null means the key was absent or, for the
      // nullable adapters, explicitly null.
      var id: String? = null
      var tier: Tier? = null
      var title: String? = null
      var genres: List<String>? = null
      var ageRating: Int? = null
      var durationInSecondsV2: Int? = null
      var categoriesV2: List<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroMovie.CategoriesV2>? = null
      var description: String? = null
      var productionYear: Int? = null
      var watchImages: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroMovie.WatchImages? = null
      // Reads one key per pass, in any order: for example, {"title":…,"id":…} yields index 2 and
      // then index 0. A repeated key simply overwrites the earlier value.
      while (true) {
        // Any result outside 0..9 ends the loop, which with Apollo's readers is -1 once the object
        // has no more names.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Enum field: decoding is delegated to the shared Tier adapter, so its handling of
          // unexpected values lives there.
          1 -> tier = Tier_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Uses a non-null element adapter, so a JSON null inside the array fails, while an empty
          // array gives an empty list that passes the check below.
          3 -> genres = StringAdapter.list().fromJson(reader, customScalarAdapters)
          4 -> ageRating = IntAdapter.fromJson(reader, customScalarAdapters)
          // Nullable adapters accept an explicit JSON null and leave the variable null without
          // error.
          5 -> durationInSecondsV2 = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // obj() makes the reader enter and leave each array element's braces around
          // CategoriesV2.fromJson, which itself only loops over names.
          6 -> categoriesV2 = CategoriesV2.obj().list().fromJson(reader, customScalarAdapters)
          7 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> productionYear = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // watchImages itself is required, although each image inside it may be null.
          9 -> watchImages = WatchImages.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! checks enforce the required fields. An absent id, tier, title, genres, ageRating,
      // categoriesV2 or watchImages throws NullPointerException here, after the whole object has
      // been consumed. The three optional fields pass through as null.
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroMovie(
        id = id!!,
        tier = tier!!,
        title = title!!,
        genres = genres!!,
        ageRating = ageRating!!,
        durationInSecondsV2 = durationInSecondsV2,
        categoriesV2 = categoriesV2!!,
        description = description,
        productionYear = productionYear,
        watchImages = watchImages!!
      )
    }

    /**
     * Writes only name/value pairs; the enclosing beginObject and endObject are left to the
     * caller, as obj() does for the nested adapters. Every field is written, nullable ones as JSON
     * null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroMovie
    ) {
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
      writer.name("durationInSecondsV2")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.durationInSecondsV2)
      writer.name("categoriesV2")
      // obj() wraps each category element in its own object, and list() wraps the whole set in an
      // array.
      CategoriesV2.obj().list().toJson(writer, customScalarAdapters,
          value.categoriesV2)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("productionYear")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.productionYear)
      writer.name("watchImages")
      WatchImages.obj().toJson(writer, customScalarAdapters, value.watchImages)
    }
  }

  /**
   * Adapter for one entry of categoriesV2; both of its fields are required.
   */
  object CategoriesV2 : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroMovie.CategoriesV2> {
    private val RESPONSE_NAMES: List<String> = listOf("category", "number")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroMovie.CategoriesV2 {
      var category: String? = null
      var number: Int? = null
      while (true) {
        // Index 0 is category and index 1 is number; any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> category = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> number = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A category missing either category or number throws here.
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroMovie.CategoriesV2(
        category = category!!,
        number = number!!
      )
    }

    /**
     * Field order matches RESPONSE_NAMES.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroMovie.CategoriesV2
    ) {
      writer.name("category")
      StringAdapter.toJson(writer, customScalarAdapters, value.category)
      writer.name("number")
      IntAdapter.toJson(writer, customScalarAdapters, value.number)
    }
  }

  /**
   * Groups the four image variants. Unlike the other adapters, none of its fields is required, so
   * an empty object {} yields a WatchImages with four nulls.
   */
  object WatchImages : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroMovie.WatchImages> {
    private val RESPONSE_NAMES: List<String> = listOf("plainPortrait", "plainHero", "artworkSquare",
        "plainLandscape")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroMovie.WatchImages {
      var plainPortrait: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroMovie.PlainPortrait? = null
      var plainHero: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroMovie.PlainHero? = null
      var artworkSquare: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroMovie.ArtworkSquare? = null
      var plainLandscape: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroMovie.PlainLandscape? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into Kotlin null before obj() would try to open braces; a
          // present value is parsed by PlainPortrait.
          0 -> plainPortrait =
              PlainPortrait.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> plainHero = PlainHero.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> artworkSquare =
              ArtworkSquare.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> plainLandscape =
              PlainLandscape.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There is no !! here, so any combination of missing images is accepted.
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroMovie.WatchImages(
        plainPortrait = plainPortrait,
        plainHero = plainHero,
        artworkSquare = artworkSquare,
        plainLandscape = plainLandscape
      )
    }

    /**
     * Missing images are written as explicit JSON null through nullable().
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroMovie.WatchImages
    ) {
      writer.name("plainPortrait")
      PlainPortrait.obj().nullable().toJson(writer, customScalarAdapters,
          value.plainPortrait)
      writer.name("plainHero")
      PlainHero.obj().nullable().toJson(writer, customScalarAdapters, value.plainHero)
      writer.name("artworkSquare")
      ArtworkSquare.obj().nullable().toJson(writer, customScalarAdapters,
          value.artworkSquare)
      writer.name("plainLandscape")
      PlainLandscape.obj().nullable().toJson(writer, customScalarAdapters,
          value.plainLandscape)
    }
  }

  /**
   * Image adapter with a required absoluteUri and an optional altText; PlainHero and ArtworkSquare
   * below repeat this exact shape for their own types.
   */
  object PlainPortrait : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroMovie.PlainPortrait> {
    private val RESPONSE_NAMES: List<String> = listOf("absoluteUri", "altText")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroMovie.PlainPortrait {
      var absoluteUri: String? = null
      var altText: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> absoluteUri = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing absoluteUri throws NullPointerException, while a missing or null altText stays
      // null.
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroMovie.PlainPortrait(
        absoluteUri = absoluteUri!!,
        altText = altText
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroMovie.PlainPortrait
    ) {
      writer.name("absoluteUri")
      StringAdapter.toJson(writer, customScalarAdapters, value.absoluteUri)
      writer.name("altText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
    }
  }

  /**
   * Same structure as PlainPortrait, but builds the PlainHero type.
   */
  object PlainHero : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroMovie.PlainHero> {
    private val RESPONSE_NAMES: List<String> = listOf("absoluteUri", "altText")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroMovie.PlainHero {
      var absoluteUri: String? = null
      var altText: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> absoluteUri = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroMovie.PlainHero(
        absoluteUri = absoluteUri!!,
        altText = altText
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroMovie.PlainHero
    ) {
      writer.name("absoluteUri")
      StringAdapter.toJson(writer, customScalarAdapters, value.absoluteUri)
      writer.name("altText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
    }
  }

  /**
   * Same structure as PlainPortrait, but builds the ArtworkSquare type.
   */
  object ArtworkSquare : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroMovie.ArtworkSquare> {
    private val RESPONSE_NAMES: List<String> = listOf("absoluteUri", "altText")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroMovie.ArtworkSquare {
      var absoluteUri: String? = null
      var altText: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> absoluteUri = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroMovie.ArtworkSquare(
        absoluteUri = absoluteUri!!,
        altText = altText
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroMovie.ArtworkSquare
    ) {
      writer.name("absoluteUri")
      StringAdapter.toJson(writer, customScalarAdapters, value.absoluteUri)
      writer.name("altText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
    }
  }

  /**
   * Lists altText before absoluteUri, so index 0 here is altText. The branches and toJson follow
   * this order, unlike the three other image adapters.
   */
  object PlainLandscape : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroMovie.PlainLandscape> {
    private val RESPONSE_NAMES: List<String> = listOf("altText", "absoluteUri")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroMovie.PlainLandscape {
      var altText: String? = null
      var absoluteUri: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> absoluteUri = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // absoluteUri is still the required field, even though its index is 1.
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroMovie.PlainLandscape(
        altText = altText,
        absoluteUri = absoluteUri!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroMovie.PlainLandscape
    ) {
      // Output puts altText first, mirroring this adapter's RESPONSE_NAMES.
      writer.name("altText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
      writer.name("absoluteUri")
      StringAdapter.toJson(writer, customScalarAdapters, value.absoluteUri)
    }
  }
}

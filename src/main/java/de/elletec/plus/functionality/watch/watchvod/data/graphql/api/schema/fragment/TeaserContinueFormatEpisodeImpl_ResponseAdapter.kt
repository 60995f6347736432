/*
 * Converts the continue-watching episode fragment between Apollo's JSON reader and writer and its
 * Kotlin data classes, with one adapter object per nested selection. The top-level adapter passes
 * episodeSeason and format to the nested adapters through obj(), which opens and closes each JSON
 * object around them. Season and WatchImages read only __typename, then rewind so the shared
 * fragment adapters can read the same object again; obj(true) at their call sites supplies the
 * buffering this needs. Writing mirrors reading: each field name is emitted, followed by its
 * value, in RESPONSE_NAMES order.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.adapter.KotlinxInstantAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.core.graphql.schema.type.FormatType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SeasonType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.FormatType_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.SeasonType_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.Tier_ResponseAdapter
import kotlinx.datetime.Instant

/**
 * The nested objects keep no state beyond a constant name list, so one instance of each serves
 * every call.
 */
object TeaserContinueFormatEpisodeImpl_ResponseAdapter {

  /**
   * Reads and writes the top-level fragment. Its nullable properties (nextEpisodeId, format,
   * durationInSecondsV2, firstAiredDate) may be absent or null; every other property must be
   * present.
   */
  object TeaserContinueFormatEpisode : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserContinueFormatEpisode> {
    /**
     * The position of each name here is the branch number in fromJson, so reordering or inserting
     * names requires renumbering the when branches to match.
     */
    private val RESPONSE_NAMES = listOf("id", "seasonId", "tier", "title", "nextEpisodeId",
        "ageRating", "number", "episodeSeason", "format", "durationInSecondsV2",
        "firstAiredDate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserContinueFormatEpisode {
      // Every slot starts as null so that a key missing from the response can be told apart from a
      // key that was read.
      var id: String? = null
      var seasonId: String? = null
      var tier: Tier? = null
      var title: String? = null
      var nextEpisodeId: String? = null
      var ageRating: Int? = null
      var number: Int? = null
      var episodeSeason: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserContinueFormatEpisode.EpisodeSeason? = null
      var format: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserContinueFormatEpisode.Format? = null
      var durationInSecondsV2: Int? = null
      var firstAiredDate: Instant? = null
      while (true) {
        // selectName gives the index in RESPONSE_NAMES of the next key, so a "number" key yields 6
        // and is read as an Int. Any result outside 0..10 leaves the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> seasonId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> tier = Tier_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike StringAdapter, this accepts a JSON null and stores it as null.
          4 -> nextEpisodeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> ageRating = IntAdapter.fromJson(reader, customScalarAdapters)
          6 -> number = IntAdapter.fromJson(reader, customScalarAdapters)
          // This uses plain obj() without buffering, because EpisodeSeason reads each of its keys
          // once; only its nested season needs a replayable reader.
          7 -> episodeSeason = EpisodeSeason.obj().fromJson(reader, customScalarAdapters)
          // nullable() catches a JSON null before Format.fromJson runs, so a null format stays
          // null instead of failing.
          8 -> format = Format.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> durationInSecondsV2 = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // The custom date scalar is read from its string form into a kotlinx Instant. A null
          // leaves firstAiredDate null.
          10 -> firstAiredDate = KotlinxInstantAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws a NullPointerException when a required key never appeared. A response
      // without "title" fails here, while one without "durationInSecondsV2" simply gives null.
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserContinueFormatEpisode(id = id!!,
          seasonId = seasonId!!, tier = tier!!, title = title!!, nextEpisodeId = nextEpisodeId,
          ageRating = ageRating!!, number = number!!, episodeSeason = episodeSeason!!,
          format = format,  durationInSecondsV2 = durationInSecondsV2,
          firstAiredDate = firstAiredDate,)
    }

    /**
     * Writes only the name/value pairs and no object braces, so the caller must open and close the
     * surrounding JSON object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserContinueFormatEpisode
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("seasonId")
      StringAdapter.toJson(writer, customScalarAdapters, value.seasonId)
      writer.name("tier")
      Tier_ResponseAdapter.toJson(writer, customScalarAdapters, value.tier)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("nextEpisodeId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nextEpisodeId)
      writer.name("ageRating")
      IntAdapter.toJson(writer, customScalarAdapters, value.ageRating)
      writer.name("number")
      IntAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("episodeSeason")
      EpisodeSeason.obj().toJson(writer, customScalarAdapters, value.episodeSeason)
      writer.name("format")
      // A null format is written as a JSON null through nullable(), so the key is always present
      // in the output.
      Format.obj().nullable().toJson(writer, customScalarAdapters, value.format)
      writer.name("durationInSecondsV2")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.durationInSecondsV2)
      writer.name("firstAiredDate")
      KotlinxInstantAdapter.nullable().toJson(writer, customScalarAdapters, value.firstAiredDate )
    }
  }

  /**
   * Reads the season wrapper. Both seasonType and season are required, so fromJson throws if
   * either key is missing.
   */
  object EpisodeSeason : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserContinueFormatEpisode.EpisodeSeason> {
    private val RESPONSE_NAMES = listOf("seasonType", "season")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserContinueFormatEpisode.EpisodeSeason {
      var seasonType: SeasonType? = null
      var season: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserContinueFormatEpisode.Season? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> seasonType = SeasonType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers this object so that Season.fromJson can rewind and read it a second
          // time.
          1 -> season = Season.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserContinueFormatEpisode.EpisodeSeason(seasonType = seasonType!!, season =
          season!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserContinueFormatEpisode.EpisodeSeason
    ) {
      writer.name("seasonType")
      SeasonType_ResponseAdapter.toJson(writer, customScalarAdapters, value.seasonType)
      writer.name("season")
      // On writing, the buffering flag has no effect on the output: the season object's braces
      // surround the typename and the fragment fields.
      Season.obj(true).toJson(writer, customScalarAdapters, value.season)
    }
  }

  /**
   * Reads the format block. All six properties are required once the format object itself is
   * non-null.
   */
  object Format : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserContinueFormatEpisode.Format> {
    private val RESPONSE_NAMES = listOf("id", "formatType", "title", "categoriesV2", "watchImages",
        "genres")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserContinueFormatEpisode.Format {
      var id: String? = null
      var formatType: FormatType? = null
      var title: String? = null
      var categoriesV2: List<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserContinueFormatEpisode.CategoriesV2>? = null
      var watchImages: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserContinueFormatEpisode.WatchImages? = null
      var genres: List<String>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> formatType = FormatType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each list element is read as its own JSON object through CategoriesV2, so an empty
          // JSON array yields an empty list rather than null.
          3 -> categoriesV2 = CategoriesV2.obj().list().fromJson(reader, customScalarAdapters)
          // The buffered obj(true) is needed here because WatchImages.fromJson rewinds to read the
          // object a second time.
          4 -> watchImages = WatchImages.obj(true).fromJson(reader, customScalarAdapters)
          // The list and its elements must both be non-null strings; a null entry fails inside
          // StringAdapter.
          5 -> genres = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserContinueFormatEpisode.Format(id = id!!,  formatType = formatType!!, title =
          title!!, categoriesV2 = categoriesV2!!, watchImages = watchImages!!, genres = genres!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserContinueFormatEpisode.Format
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("formatType")
      FormatType_ResponseAdapter.toJson(writer, customScalarAdapters, value.formatType)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("categoriesV2")
      CategoriesV2.obj().list().toJson(writer, customScalarAdapters, value.categoriesV2)
      writer.name("watchImages")
      WatchImages.obj(true).toJson(writer, customScalarAdapters, value.watchImages)
      writer.name("genres")
      NullableAnyAdapter.list().toJson(writer, customScalarAdapters, value.genres)
    }
  }

  /**
   * Reads one category entry. For example, {"category":"drama","number":2} becomes
   * CategoriesV2(category = "drama", number = 2).
   */
  object CategoriesV2 : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserContinueFormatEpisode.CategoriesV2> {
    private val RESPONSE_NAMES = listOf("category", "number")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserContinueFormatEpisode.CategoriesV2 {
      var category: String? = null
      var number: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> category = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> number = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserContinueFormatEpisode.CategoriesV2(category = category!!, number =
          number!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserContinueFormatEpisode.CategoriesV2
    ) {
      writer.name("category")
      StringAdapter.toJson(writer, customScalarAdapters, value.category)
      writer.name("number")
      IntAdapter.toJson(writer, customScalarAdapters, value.number)
    }
  }

  /**
   * Combines __typename with the shared teaser-image fragment, which is read from the same JSON
   * object rather than from a nested one.
   */
  object WatchImages : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserContinueFormatEpisode.WatchImages> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserContinueFormatEpisode.WatchImages {
      var typename: String? = null
      while (true) {
        // On this first pass only __typename is captured; the image fields are left for the
        // fragment adapter after the rewind.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      // rewind() needs the buffered reader created by obj(true) in Format.fromJson. The fragment
      // adapter then starts again from the first key of the same object.
      val formatEpisodeWatchImages = TeaserImagesImpl_ResponseAdapter.TeaserImages.fromJson(reader, customScalarAdapters)
      // __typename is required; a missing typename throws here even when the image fields parsed.
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserContinueFormatEpisode.WatchImages(typename!!,
          formatEpisodeWatchImages)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserContinueFormatEpisode.WatchImages
    ) {
      // The typename and the fragment's own fields go into one JSON object, matching the single
      // object that fromJson read twice.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeaserImagesImpl_ResponseAdapter.TeaserImages.toJson(writer, customScalarAdapters, value.teaserImages)
    }
  }

  /**
   * Same two-pass scheme as WatchImages: the typename is read first, then the object is replayed
   * for the season fragment's fields.
   */
  object Season : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserContinueFormatEpisode.Season> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserContinueFormatEpisode.Season {
      var typename: String? = null
      while (true) {
        // Only __typename is selected on this pass; the season fields are read after the rewind.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      // The rewind relies on EpisodeSeason.fromJson having wrapped this object with obj(true).
      val formatEpisodeSeason = FormatEpisodeSeasonImpl_ResponseAdapter.FormatEpisodeSeason.fromJson(reader, customScalarAdapters)
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserContinueFormatEpisode.Season(typename!!, formatEpisodeSeason)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserContinueFormatEpisode.Season
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written without braces of their own, so they land beside
      // __typename in the enclosing season object.
      FormatEpisodeSeasonImpl_ResponseAdapter.FormatEpisodeSeason.toJson(writer, customScalarAdapters, value.formatEpisodeSeason)
    }
  }
}

/*
 * Converts the TeaserFormatEpisode fragment between JSON and its Kotlin model, with one adapter
 * object per nested type. TeaserFormatEpisode.fromJson reads the top-level fields and passes each
 * nested object to EpisodeSeason, Format or WatchImages through obj(). EpisodeSeason then hands
 * its season object to Season, and Format reads its category list through CategoriesV2. Season and
 * WatchImages read only __typename, then rewind and let another fragment's adapter read the same
 * object again, so their callers wrap them in obj(true) to get a rewindable reader. Each toJson
 * writes name/value pairs into an object that the caller or the obj() wrapper opens and closes.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.adapter.KotlinxInstantAdapter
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
import de.elletec.plus.functionality.shared.core.graphql.schema.type.FormatType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SeasonType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.FormatType_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.SeasonType_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.Tier_ResponseAdapter
import kotlinx.datetime.Instant

object TeaserFormatEpisodeImpl_ResponseAdapter {
  object TeaserFormatEpisode :
      Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatEpisode> {
    /**
     * The position of each name is the index that selectName returns and that the when branches
     * match. For example, "watchImages" is 9 and "firstAiredDate" is 11, so inserting or
     * reordering a name shifts every branch after it.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "seasonId", "tier", "title",
        "nextEpisodeId", "ageRating", "number", "episodeSeason", "format", "watchImages",
        "durationInSecondsV2", "firstAiredDate")

    /**
     * JSON fields may arrive in any order, and a repeated name overwrites the earlier value. A
     * required field that is absent stays null and fails with a NullPointerException at its !! in
     * the constructor call. Only nextEpisodeId, format, durationInSecondsV2 and firstAiredDate may
     * be missing or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatEpisode {
      var id: String? = null
      var seasonId: String? = null
      var tier: Tier? = null
      var title: String? = null
      var nextEpisodeId: String? = null
      var ageRating: Int? = null
      var number: Int? = null
      var episodeSeason: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatEpisode.EpisodeSeason? = null
      var format: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatEpisode.Format? = null
      var watchImages: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatEpisode.WatchImages? = null
      var durationInSecondsV2: Int? = null
      var firstAiredDate: Instant? = null
      // selectName returns the index of the next listed name; any other result takes the else
      // branch and ends the read of this object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> seasonId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> tier = Tier_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> nextEpisodeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> ageRating = IntAdapter.fromJson(reader, customScalarAdapters)
          6 -> number = IntAdapter.fromJson(reader, customScalarAdapters)
          7 -> episodeSeason = EpisodeSeason.obj().fromJson(reader, customScalarAdapters)
          // A JSON null here makes nullable() return null without calling Format, and the model
          // keeps that null.
          8 -> format = Format.obj().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the object because WatchImages.fromJson rewinds and reads it a
          // second time.
          9 -> watchImages = WatchImages.obj(true).fromJson(reader, customScalarAdapters)
          10 -> durationInSecondsV2 = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // firstAiredDate is a custom scalar parsed into a kotlinx Instant; a JSON null stays
          // null.
          11 -> firstAiredDate = KotlinxInstantAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! operators enforce the non-null model fields here, after the whole object has been
      // consumed, rather than while each field is read.
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatEpisode(
        id = id!!,
        seasonId = seasonId!!,
        tier = tier!!,
        title = title!!,
        nextEpisodeId = nextEpisodeId,
        ageRating = ageRating!!,
        number = number!!,
        episodeSeason = episodeSeason!!,
        format = format,
        watchImages = watchImages!!,
        durationInSecondsV2 = durationInSecondsV2,
        firstAiredDate = firstAiredDate
      )
    }

    /**
     * Writes only name/value pairs, so the caller must already have opened the object and must
     * close it afterwards. Null optional fields are written as JSON null rather than left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatEpisode,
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
      Format.obj().nullable().toJson(writer, customScalarAdapters, value.format)
      writer.name("watchImages")
      // Uses the same obj(true) wrapper as the read path, so WatchImages' fields are written
      // inside their own nested object.
      WatchImages.obj(true).toJson(writer, customScalarAdapters, value.watchImages)
      writer.name("durationInSecondsV2")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.durationInSecondsV2)
      writer.name("firstAiredDate")
      KotlinxInstantAdapter.nullable().toJson(writer, customScalarAdapters,
          value.firstAiredDate)
    }
  }

  /**
   * Reads one element of Format.categoriesV2; both category and number are required, so a missing
   * one throws at its !!.
   */
  object CategoriesV2 :
      Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatEpisode.CategoriesV2> {
    private val RESPONSE_NAMES: List<String> = listOf("category", "number")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatEpisode.CategoriesV2 {
      var category: String? = null
      var number: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> category = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> number = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatEpisode.CategoriesV2(
        category = category!!,
        number = number!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatEpisode.CategoriesV2,
    ) {
      writer.name("category")
      StringAdapter.toJson(writer, customScalarAdapters, value.category)
      writer.name("number")
      IntAdapter.toJson(writer, customScalarAdapters, value.number)
    }
  }

  /**
   * Holds the season type plus a Season object that needs a rewindable reader.
   */
  object EpisodeSeason :
      Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatEpisode.EpisodeSeason> {
    private val RESPONSE_NAMES: List<String> = listOf("seasonType", "season")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatEpisode.EpisodeSeason {
      var seasonType: SeasonType? = null
      var season: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatEpisode.Season? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> seasonType = SeasonType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) is required here because Season.fromJson calls rewind on the reader it
          // receives.
          1 -> season = Season.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatEpisode.EpisodeSeason(
        seasonType = seasonType!!,
        season = season!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatEpisode.EpisodeSeason,
    ) {
      writer.name("seasonType")
      SeasonType_ResponseAdapter.toJson(writer, customScalarAdapters, value.seasonType)
      writer.name("season")
      Season.obj(true).toJson(writer, customScalarAdapters, value.season)
    }
  }

  /**
   * Takes both __typename and the FormatEpisodeSeason fragment from one JSON object, reading that
   * object twice.
   */
  object Season :
      Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatEpisode.Season> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatEpisode.Season {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of the current object. Without this, the fragment adapter would begin
      // after the fields already consumed and find none of its own.
      reader.rewind()
      // The fragment adapter scans the object again and picks out its own fields, skipping
      // __typename.
      val formatEpisodeSeason = FormatEpisodeSeasonImpl_ResponseAdapter.FormatEpisodeSeason.fromJson(reader, customScalarAdapters)
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatEpisode.Season(
        __typename = typename!!,
        formatEpisodeSeason = formatEpisodeSeason
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatEpisode.Season,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same open object right after __typename, mirroring how
      // fromJson read both from one object.
      FormatEpisodeSeasonImpl_ResponseAdapter.FormatEpisodeSeason.toJson(writer, customScalarAdapters, value.formatEpisodeSeason)
    }
  }

  /**
   * All five fields are required, including both lists. An empty JSON array is accepted and gives
   * an empty list.
   */
  object Format :
      Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatEpisode.Format> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "formatType", "title", "categoriesV2",
        "genres")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatEpisode.Format {
      var id: String? = null
      var formatType: FormatType? = null
      var title: String? = null
      var categoriesV2: List<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatEpisode.CategoriesV2>? = null
      var genres: List<String>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> formatType = FormatType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each array element is a nested object read through CategoriesV2; list() gives a list
          // of non-null elements.
          3 -> categoriesV2 =
              CategoriesV2.obj().list().fromJson(reader, customScalarAdapters)
          // genres is an array of plain strings with non-null elements.
          4 -> genres = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatEpisode.Format(
        id = id!!,
        formatType = formatType!!,
        title = title!!,
        categoriesV2 = categoriesV2!!,
        genres = genres!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatEpisode.Format,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("formatType")
      FormatType_ResponseAdapter.toJson(writer, customScalarAdapters, value.formatType)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("categoriesV2")
      // Writes a JSON array with one object per category, in list order.
      CategoriesV2.obj().list().toJson(writer, customScalarAdapters,
          value.categoriesV2)
      writer.name("genres")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.genres)
    }
  }

  /**
   * Follows the same two-pass pattern as Season, but delegates to the TeaserImagesEpisode
   * fragment.
   */
  object WatchImages :
      Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatEpisode.WatchImages> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatEpisode.WatchImages {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding lets TeaserImagesEpisode see the whole object, __typename included. This only
      // works because TeaserFormatEpisode reads WatchImages through obj(true).
      reader.rewind()
      val teaserImagesEpisode = TeaserImagesEpisodeImpl_ResponseAdapter.TeaserImagesEpisode.fromJson(reader, customScalarAdapters)
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatEpisode.WatchImages(
        __typename = typename!!,
        teaserImagesEpisode = teaserImagesEpisode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatEpisode.WatchImages,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The image fragment's fields follow __typename in the same object, with no nested object of
      // their own.
      TeaserImagesEpisodeImpl_ResponseAdapter.TeaserImagesEpisode.toJson(writer, customScalarAdapters, value.teaserImagesEpisode)
    }
  }
}

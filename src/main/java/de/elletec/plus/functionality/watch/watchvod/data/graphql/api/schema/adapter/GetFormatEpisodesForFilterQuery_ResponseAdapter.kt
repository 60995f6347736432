/*
 * Converts the JSON response of GetFormatEpisodesForFilterQuery into its Kotlin model classes and
 * writes those models back to JSON. Data reads the single "format" object. Format reads its
 * "episodes" list, and each Episode reads scalars and enums and hands nested objects to the
 * sibling adapters: Format1, DigitalRight, EpisodeSeason (then Season) and WatchImages (then
 * Default). Every fromJson stores matched keys in nullable locals until selectName stops returning
 * a known index, then builds the model, asserting required fields with !!. DigitalRight and Season
 * read __typename, rewind the reader and hand the same object to a fragment adapter, which is why
 * their callers wrap them with obj(true).
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter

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
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetFormatEpisodesForFilterQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.FormatEpisodeSeasonImpl_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.WatchDigitalRightImpl_ResponseAdapter
import kotlinx.datetime.Instant

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "PropertyName", "RedundantExplicitType")
/**
 * Groups one adapter per selection set of the query. Inside it, unqualified names such as Format,
 * Format1 or Season refer to these adapter objects, while the model classes are always written as
 * GetFormatEpisodesForFilterQuery.X.
 */
object GetFormatEpisodesForFilterQuery_ResponseAdapter {
  object Data : Adapter<GetFormatEpisodesForFilterQuery.Data> {
    /**
     * The position of each key here is the index that selectName returns and that the when
     * branches below match on.
     */
    private val RESPONSE_KEYS = listOf("format")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFormatEpisodesForFilterQuery.Data {
      var _format: GetFormatEpisodesForFilterQuery.Format? = null

      while(true) {
        // The loop ends on any result that is not a listed index, so keys may arrive in any order
        // before that.
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> _format = Format.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A response without "format" reaches this with _format still null, and the !! throws a
      // NullPointerException instead of building a partial Data.
      return GetFormatEpisodesForFilterQuery.Data(
        format = _format!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFormatEpisodesForFilterQuery.Data,
    ) {
      writer.name("format")
      // Only the key is written here; Format.obj() opens and closes the nested JSON object around
      // the fields written by Format.toJson.
      Format.obj().toJson(writer, customScalarAdapters, value.format)
    }
  }

  object Default : Adapter<GetFormatEpisodesForFilterQuery.Default> {
    private val RESPONSE_KEYS = listOf("absoluteUri", "altText")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFormatEpisodesForFilterQuery.Default {
      var _absoluteUri: String? = null
      var _altText: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> _absoluteUri = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // absoluteUri is required. altText ends up null whether the JSON holds null or leaves the
      // key out.
      return GetFormatEpisodesForFilterQuery.Default(
        absoluteUri = _absoluteUri!!,
        altText = _altText
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFormatEpisodesForFilterQuery.Default,
    ) {
      writer.name("absoluteUri")
      StringAdapter.toJson(writer, customScalarAdapters, value.absoluteUri)
      writer.name("altText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
    }
  }

  object DigitalRight : Adapter<GetFormatEpisodesForFilterQuery.DigitalRight> {
    private val RESPONSE_KEYS = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFormatEpisodesForFilterQuery.DigitalRight {
      // Only __typename is read directly; every other field of this object is left for the
      // fragment adapter after the rewind.
      var _typename: String? = null

      loop@ while(true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // rewind moves back to the start of the current object so the fragment adapter sees its
      // fields, including any that the loop above already passed. This depends on the reader being
      // replayable, which the obj(true) wrapping used by Episode provides.
      reader.rewind()
      val watchDigitalRight = WatchDigitalRightImpl_ResponseAdapter.WatchDigitalRight.fromJson(reader, customScalarAdapters)
      // The model keeps the raw typename next to the parsed fragment, and a missing __typename
      // fails at the !!.
      return GetFormatEpisodesForFilterQuery.DigitalRight(
        __typename = _typename!!,
        watchDigitalRight = watchDigitalRight
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFormatEpisodesForFilterQuery.DigitalRight,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the same JSON object, directly after __typename,
      // rather than under a key of their own.
      WatchDigitalRightImpl_ResponseAdapter.WatchDigitalRight.toJson(writer, customScalarAdapters,
          value.watchDigitalRight)
    }
  }

  object Episode : Adapter<GetFormatEpisodesForFilterQuery.Episode> {
    /**
     * Fifteen keys, indexed 0 to 14 in this order. The branches in fromJson and the write order in
     * toJson follow the same sequence.
     */
    private val RESPONSE_KEYS = listOf("id", "seasonId", "formatId", "nextEpisodeId", "format",
        "ageRating", "title", "number", "descriptionV2", "durationInSecondsV2",
        "recentBroadcastDate", "digitalRight", "episodeSeason", "tier", "watchImages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFormatEpisodesForFilterQuery.Episode {
      var _id: String? = null
      var _seasonId: String? = null
      var _formatId: String? = null
      var _nextEpisodeId: String? = null
      var _format: GetFormatEpisodesForFilterQuery.Format1? = null
      var _ageRating: Int? = null
      var _title: String? = null
      var _number: Int? = null
      var _descriptionV2: String? = null
      var _durationInSecondsV2: Int? = null
      var _recentBroadcastDate: Instant? = null
      var _digitalRight: GetFormatEpisodesForFilterQuery.DigitalRight? = null
      var _episodeSeason: GetFormatEpisodesForFilterQuery.EpisodeSeason? = null
      var _tier: Tier? = null
      var _watchImages: GetFormatEpisodesForFilterQuery.WatchImages? = null

      // The label lets the else branch leave the while loop from inside the when expression.
      loop@ while(true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _seasonId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _formatId = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _nextEpisodeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() sits outside obj(), so a JSON null yields a null format without ever
          // opening an object.
          4 -> _format = Format1.obj().nullable().fromJson(reader,
              customScalarAdapters)
          5 -> _ageRating = IntAdapter.fromJson(reader, customScalarAdapters)
          6 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _number = IntAdapter.fromJson(reader, customScalarAdapters)
          8 -> _descriptionV2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _durationInSecondsV2 = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Uses the kotlinx Instant scalar adapter directly. A null or absent recentBroadcastDate
          // stays null.
          10 -> _recentBroadcastDate =
              KotlinxInstantAdapter.nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the object so that DigitalRight.fromJson can call rewind. Because
          // nullable() is the outer wrapper, a JSON null returns null before any buffering
          // happens.
          11 -> _digitalRight =
              DigitalRight.obj(true).nullable().fromJson(reader, customScalarAdapters)
          12 -> _episodeSeason = EpisodeSeason.obj().fromJson(reader,
              customScalarAdapters)
          // Tier is an enum, and its adapter converts the JSON value without an object wrapper.
          13 -> _tier = Tier_ResponseAdapter.fromJson(reader, customScalarAdapters)
          14 -> _watchImages = WatchImages.obj().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // Nine fields are asserted with !! and six pass through as nullable. For example, an episode
      // with "durationInSecondsV2": null and no "nextEpisodeId" key builds with both set to null,
      // but an episode without "title" throws a NullPointerException here.
      return GetFormatEpisodesForFilterQuery.Episode(
        id = _id!!,
        seasonId = _seasonId!!,
        formatId = _formatId!!,
        nextEpisodeId = _nextEpisodeId,
        format = _format,
        ageRating = _ageRating!!,
        title = _title!!,
        number = _number!!,
        descriptionV2 = _descriptionV2,
        durationInSecondsV2 = _durationInSecondsV2,
        recentBroadcastDate = _recentBroadcastDate,
        digitalRight = _digitalRight,
        episodeSeason = _episodeSeason!!,
        tier = _tier!!,
        watchImages = _watchImages!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFormatEpisodesForFilterQuery.Episode,
    ) {
      // Every key is written, including nullable ones whose value is null, so the output always
      // holds all fifteen keys in the order of RESPONSE_KEYS.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("seasonId")
      StringAdapter.toJson(writer, customScalarAdapters, value.seasonId)
      writer.name("formatId")
      StringAdapter.toJson(writer, customScalarAdapters, value.formatId)
      writer.name("nextEpisodeId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nextEpisodeId)
      writer.name("format")
      Format1.obj().nullable().toJson(writer, customScalarAdapters, value.format)
      writer.name("ageRating")
      IntAdapter.toJson(writer, customScalarAdapters, value.ageRating)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("number")
      IntAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("descriptionV2")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionV2)
      writer.name("durationInSecondsV2")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.durationInSecondsV2)
      writer.name("recentBroadcastDate")
      KotlinxInstantAdapter.nullable().toJson(writer, customScalarAdapters,
          value.recentBroadcastDate)
      writer.name("digitalRight")
      // The same obj(true) wrapping is used on the write side, matching the wrapping used when
      // reading.
      DigitalRight.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.digitalRight)
      writer.name("episodeSeason")
      EpisodeSeason.obj().toJson(writer, customScalarAdapters, value.episodeSeason)
      writer.name("tier")
      Tier_ResponseAdapter.toJson(writer, customScalarAdapters, value.tier)
      writer.name("watchImages")
      WatchImages.obj().toJson(writer, customScalarAdapters, value.watchImages)
    }
  }

  object EpisodeSeason : Adapter<GetFormatEpisodesForFilterQuery.EpisodeSeason> {
    private val RESPONSE_KEYS = listOf("seasonType", "season")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFormatEpisodesForFilterQuery.EpisodeSeason {
      var _seasonType: SeasonType? = null
      var _season: GetFormatEpisodesForFilterQuery.Season? = null

      while(true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> _seasonType = SeasonType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // Unlike digitalRight, season is not wrapped in nullable(). A JSON null is therefore
          // rejected by the object adapter, and a missing key fails at the !! below.
          1 -> _season = Season.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required, so an episodeSeason missing either key cannot be built.
      return GetFormatEpisodesForFilterQuery.EpisodeSeason(
        seasonType = _seasonType!!,
        season = _season!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFormatEpisodesForFilterQuery.EpisodeSeason,
    ) {
      writer.name("seasonType")
      SeasonType_ResponseAdapter.toJson(writer, customScalarAdapters, value.seasonType)
      writer.name("season")
      Season.obj(true).toJson(writer, customScalarAdapters, value.season)
    }
  }

  object Format : Adapter<GetFormatEpisodesForFilterQuery.Format> {
    private val RESPONSE_KEYS = listOf("episodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFormatEpisodesForFilterQuery.Format {
      var _episodes: List<GetFormatEpisodesForFilterQuery.Episode>? = null

      while(true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          // list() wraps the non-nullable Episode.obj(). An empty JSON array gives an empty list,
          // and every element must be a complete episode object.
          0 -> _episodes = Episode.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A missing "episodes" key throws here. An empty list is accepted.
      return GetFormatEpisodesForFilterQuery.Format(
        episodes = _episodes!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFormatEpisodesForFilterQuery.Format,
    ) {
      writer.name("episodes")
      Episode.obj().list().toJson(writer, customScalarAdapters, value.episodes)
    }
  }

  object Format1 : Adapter<GetFormatEpisodesForFilterQuery.Format1> {
    private val RESPONSE_KEYS = listOf("title", "formatType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFormatEpisodesForFilterQuery.Format1 {
      var _title: String? = null
      var _formatType: FormatType? = null

      while(true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _formatType = FormatType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both title and formatType are required whenever this object is present; the object itself
      // may be null in Episode.
      return GetFormatEpisodesForFilterQuery.Format1(
        title = _title!!,
        formatType = _formatType!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFormatEpisodesForFilterQuery.Format1,
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("formatType")
      FormatType_ResponseAdapter.toJson(writer, customScalarAdapters, value.formatType)
    }
  }

  object Season : Adapter<GetFormatEpisodesForFilterQuery.Season> {
    private val RESPONSE_KEYS = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFormatEpisodesForFilterQuery.Season {
      var _typename: String? = null

      // Same pattern as DigitalRight: only __typename is collected before the rewind.
      loop@ while(true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // This rewind works because EpisodeSeason always reads Season through Season.obj(true).
      reader.rewind()
      val formatEpisodeSeason = FormatEpisodeSeasonImpl_ResponseAdapter.FormatEpisodeSeason.fromJson(reader, customScalarAdapters)
      return GetFormatEpisodesForFilterQuery.Season(
        __typename = _typename!!,
        formatEpisodeSeason = formatEpisodeSeason
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFormatEpisodesForFilterQuery.Season,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment fields follow __typename in the same JSON object.
      FormatEpisodeSeasonImpl_ResponseAdapter.FormatEpisodeSeason.toJson(writer, customScalarAdapters,
          value.formatEpisodeSeason)
    }
  }

  object WatchImages : Adapter<GetFormatEpisodesForFilterQuery.WatchImages> {
    /**
     * The JSON key "default" is the model property default.
     */
    private val RESPONSE_KEYS = listOf("default")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFormatEpisodesForFilterQuery.WatchImages {
      // The local holds the value read from the "default" key.
      var _defaultImage: GetFormatEpisodesForFilterQuery.Default? = null

      while(true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          // A null image object leaves default null. WatchImages is still built even when
          // "default" is missing altogether.
          0 -> _defaultImage =
              Default.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFormatEpisodesForFilterQuery.WatchImages(
        default = _defaultImage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFormatEpisodesForFilterQuery.WatchImages,
    ) {
      // The key is always written, so a null default image comes out as "default": null rather
      // than being omitted.
      writer.name("default")
      Default.obj().nullable().toJson(writer, customScalarAdapters,
          value.default)
    }
  }
}

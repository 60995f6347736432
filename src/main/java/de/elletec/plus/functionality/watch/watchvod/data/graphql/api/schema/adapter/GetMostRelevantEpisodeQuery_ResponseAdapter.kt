/*
 * Converts the GetMostRelevantEpisodeQuery JSON response to and from nested Kotlin classes, with
 * one adapter object per selection level. Data reads a nullable mostRelevantEpisode.
 * MostRelevantEpisode in turn delegates its object fields to DigitalRight, Format, EpisodeSeason
 * and WatchImages, and its enum fields to the shared type adapters. EpisodeSeason reaches Season,
 * which reads __typename, rewinds, and lets the FormatEpisodeSeason fragment adapter read the same
 * object again. Every fromJson collects fields into nullable locals until selectName returns an
 * index outside its list, then applies !! only to the fields the schema treats as non-null.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter

import com.apollographql.apollo3.adapter.KotlinxInstantAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.core.graphql.schema.type.FormatType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SeasonType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.FormatType_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.SeasonType_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.Tier_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetMostRelevantEpisodeQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.FormatEpisodeSeasonImpl_ResponseAdapter
import kotlinx.datetime.Instant

object GetMostRelevantEpisodeQuery_ResponseAdapter {

  // Data
  object Data : Adapter<GetMostRelevantEpisodeQuery.Data> {

    private val RESPONSE_NAMES = listOf("mostRelevantEpisode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMostRelevantEpisodeQuery.Data {
      var mostRelevantEpisode: GetMostRelevantEpisodeQuery.MostRelevantEpisode? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The episode is wrapped in nullable(), so a JSON null becomes a null episode instead of
          // an error.
          0 -> mostRelevantEpisode = MostRelevantEpisode.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMostRelevantEpisodeQuery.Data(
        mostRelevantEpisode = mostRelevantEpisode
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMostRelevantEpisodeQuery.Data) {
      writer.name("mostRelevantEpisode")
      MostRelevantEpisode.obj().nullable().toJson(writer, customScalarAdapters, value.mostRelevantEpisode)
    }
  }

  // Default
  object Default : Adapter<GetMostRelevantEpisodeQuery.Default> {

    private val RESPONSE_NAMES = listOf("absoluteUri", "altText")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMostRelevantEpisodeQuery.Default {
      var absoluteUri: String? = null
      var altText: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // absoluteUri is required and goes through !! below, while altText uses the nullable
          // adapter and may stay null.
          0 -> absoluteUri = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMostRelevantEpisodeQuery.Default(
        absoluteUri = absoluteUri!!,
        altText = altText
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMostRelevantEpisodeQuery.Default) {
      writer.name("absoluteUri")
      StringAdapter.toJson(writer, customScalarAdapters, value.absoluteUri)

      writer.name("altText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
    }
  }

  // DigitalRight
  object DigitalRight : Adapter<GetMostRelevantEpisodeQuery.DigitalRight> {

    /**
     * Index order here must match the when branches: downloadAvailabilityDays is 0, downloadable
     * is 1 and downloadUsageHours is 2.
     */
    private val RESPONSE_NAMES = listOf("downloadAvailabilityDays", "downloadable", "downloadUsageHours")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMostRelevantEpisodeQuery.DigitalRight {
      var downloadAvailabilityDays: Int? = null
      var downloadable: Boolean? = null
      var downloadUsageHours: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> downloadAvailabilityDays = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> downloadable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> downloadUsageHours = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three download fields are required; a missing one leaves its local null and the !!
      // throws NullPointerException.
      return GetMostRelevantEpisodeQuery.DigitalRight(
        downloadAvailabilityDays = downloadAvailabilityDays!!,
        downloadable = downloadable!!,
        downloadUsageHours = downloadUsageHours!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMostRelevantEpisodeQuery.DigitalRight) {
      writer.name("downloadAvailabilityDays")
      IntAdapter.toJson(writer, customScalarAdapters, value.downloadAvailabilityDays)

      writer.name("downloadable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.downloadable)

      writer.name("downloadUsageHours")
      IntAdapter.toJson(writer, customScalarAdapters, value.downloadUsageHours)
    }
  }

  // EpisodeSeason
  object EpisodeSeason : Adapter<GetMostRelevantEpisodeQuery.EpisodeSeason> {

    private val RESPONSE_NAMES = listOf("seasonType", "season")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMostRelevantEpisodeQuery.EpisodeSeason {
      var seasonType: SeasonType? = null
      var season: GetMostRelevantEpisodeQuery.Season? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> seasonType = SeasonType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the season object, so that Season.fromJson can call rewind and read
          // the same fields a second time through the fragment adapter.
          1 -> season = Season.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both seasonType and season are required, so an EpisodeSeason without either fails here.
      return GetMostRelevantEpisodeQuery.EpisodeSeason(
        seasonType = seasonType!!,
        season = season!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMostRelevantEpisodeQuery.EpisodeSeason) {
      writer.name("seasonType")
      SeasonType_ResponseAdapter.toJson(writer, customScalarAdapters, value.seasonType)

      writer.name("season")
      // The buffered wrapper is used on the write side as well, mirroring fromJson.
      Season.obj(true).toJson(writer, customScalarAdapters, value.season)
    }
  }

  // Format
  object Format : Adapter<GetMostRelevantEpisodeQuery.Format> {

    private val RESPONSE_NAMES = listOf("title", "formatType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMostRelevantEpisodeQuery.Format {
      var title: String? = null
      var formatType: FormatType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // formatType is decoded by the shared FormatType adapter rather than kept as a raw
          // string.
          1 -> formatType = FormatType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMostRelevantEpisodeQuery.Format(
        title = title!!,
        formatType = formatType!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMostRelevantEpisodeQuery.Format) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("formatType")
      FormatType_ResponseAdapter.toJson(writer, customScalarAdapters, value.formatType)
    }
  }

  // MostRelevantEpisode
  object MostRelevantEpisode : Adapter<GetMostRelevantEpisodeQuery.MostRelevantEpisode> {

    /**
     * The index selectName returns selects the branch in fromJson, so reordering this list without
     * renumbering the branches would store values in the wrong locals; for example
     * recentBroadcastDate is 9 and tier is 12.
     */
    private val RESPONSE_NAMES = listOf("ageRating", "descriptionV2", "digitalRight", "number", "id", "seasonId", "durationInSecondsV2", "formatId", "nextEpisodeId", "recentBroadcastDate", "format", "episodeSeason", "tier", "title", "watchImages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMostRelevantEpisodeQuery.MostRelevantEpisode {
      // The locals are declared in a different order from RESPONSE_NAMES; only the index-to-branch
      // mapping in the when matters.
      var ageRating: Int? = null
      var number: Int? = null
      var descriptionV2: String? = null
      var digitalRight: GetMostRelevantEpisodeQuery.DigitalRight? = null
      var id: String? = null
      var seasonId: String? = null
      var durationInSecondsV2: Int? = null
      var formatId: String? = null
      var nextEpisodeId: String? = null
      var recentBroadcastDate: Instant? = null
      var format: GetMostRelevantEpisodeQuery.Format? = null
      var episodeSeason: GetMostRelevantEpisodeQuery.EpisodeSeason? = null
      var tier: Tier? = null
      var title: String? = null
      var watchImages: GetMostRelevantEpisodeQuery.WatchImages? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ageRating = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> descriptionV2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // digitalRight, format and recentBroadcastDate are wrapped in nullable(), so a JSON null
          // for any of them yields null instead of failing.
          2 -> digitalRight = DigitalRight.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> number = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> seasonId = StringAdapter.fromJson(reader, customScalarAdapters)
          // durationInSecondsV2 and nextEpisodeId are optional, so their nullable adapters let
          // them stay null without going through !! below.
          6 -> durationInSecondsV2 = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          7 -> formatId = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> nextEpisodeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // KotlinxInstantAdapter turns the JSON scalar into a kotlinx Instant, and nullable()
          // lets an explicit null through.
          9 -> recentBroadcastDate = KotlinxInstantAdapter.nullable().fromJson(reader, customScalarAdapters)
          10 -> format = Format.obj().nullable().fromJson(reader, customScalarAdapters)
          // episodeSeason and watchImages are read as non-null objects and are required below.
          11 -> episodeSeason = EpisodeSeason.obj().fromJson(reader, customScalarAdapters)
          12 -> tier = Tier_ResponseAdapter.fromJson(reader, customScalarAdapters)
          13 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          14 -> watchImages = WatchImages.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fields without !! are the optional ones. Every other field must have appeared in the JSON;
      // otherwise its local is still null and construction throws NullPointerException.
      return GetMostRelevantEpisodeQuery.MostRelevantEpisode(
        ageRating = ageRating!!,
        descriptionV2 = descriptionV2,
        digitalRight = digitalRight,
        number = number!!,
        id = id!!,
        seasonId = seasonId!!,
        durationInSecondsV2 = durationInSecondsV2,
        formatId = formatId!!,
        nextEpisodeId = nextEpisodeId,
        recentBroadcastDate = recentBroadcastDate,
        format = format,
        episodeSeason = episodeSeason!!,
        tier = tier!!,
        title = title!!,
        watchImages = watchImages!!
      )
    }

    /**
     * Writes the fields in RESPONSE_NAMES order, each with the same adapter and nullability
     * wrapper fromJson used, so a written value reads back through fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMostRelevantEpisodeQuery.MostRelevantEpisode) {
      writer.name("ageRating")
      IntAdapter.toJson(writer, customScalarAdapters, value.ageRating)

      writer.name("descriptionV2")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionV2)

      writer.name("digitalRight")
      DigitalRight.obj().nullable().toJson(writer, customScalarAdapters, value.digitalRight)

      writer.name("number")
      IntAdapter.toJson(writer, customScalarAdapters, value.number)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("seasonId")
      StringAdapter.toJson(writer, customScalarAdapters, value.seasonId)

      writer.name("durationInSecondsV2")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.durationInSecondsV2)

      writer.name("formatId")
      StringAdapter.toJson(writer, customScalarAdapters, value.formatId)

      writer.name("nextEpisodeId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nextEpisodeId)

      writer.name("recentBroadcastDate")
      KotlinxInstantAdapter.nullable().toJson(writer, customScalarAdapters, value.recentBroadcastDate)

      writer.name("format")
      Format.obj().nullable().toJson(writer, customScalarAdapters, value.format)

      writer.name("episodeSeason")
      EpisodeSeason.obj().toJson(writer, customScalarAdapters, value.episodeSeason)

      writer.name("tier")
      Tier_ResponseAdapter.toJson(writer, customScalarAdapters, value.tier)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("watchImages")
      WatchImages.obj().toJson(writer, customScalarAdapters, value.watchImages)
    }
  }

  // Season
  object Season : Adapter<GetMostRelevantEpisodeQuery.Season> {

    /**
     * Only __typename is selected here; the remaining season fields are read by the fragment
     * adapter after the rewind.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMostRelevantEpisodeQuery.Season {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The field loop has consumed the object's names, so rewind returns the reader to the start
      // of the buffered object; without obj(true) in EpisodeSeason there would be nothing to
      // rewind to.
      reader.rewind()
      // The fragment adapter reads the same season object from its start and picks out its own
      // fields.
      val formatEpisodeSeason = FormatEpisodeSeasonImpl_ResponseAdapter.FormatEpisodeSeason.fromJson(reader, customScalarAdapters)

      // __typename is required and must have been present in the object.
      return GetMostRelevantEpisodeQuery.Season(
        __typename = __typename!!,
        formatEpisodeSeason = formatEpisodeSeason
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMostRelevantEpisodeQuery.Season) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the same object right after __typename, with no
      // nested object of their own.
      FormatEpisodeSeasonImpl_ResponseAdapter.FormatEpisodeSeason.toJson(writer, customScalarAdapters, value.formatEpisodeSeason)
    }
  }

  // WatchImages
  object WatchImages : Adapter<GetMostRelevantEpisodeQuery.WatchImages> {

    private val RESPONSE_NAMES = listOf("default")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMostRelevantEpisodeQuery.WatchImages {
      var default: GetMostRelevantEpisodeQuery.Default? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The default image is nullable, so a JSON null leaves WatchImages with no default
          // image.
          0 -> default = Default.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMostRelevantEpisodeQuery.WatchImages(
        default = default
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMostRelevantEpisodeQuery.WatchImages) {
      writer.name("default")
      Default.obj().nullable().toJson(writer, customScalarAdapters, value.default)
    }
  }
}

/*
 * Converts the TeaserLiveTvProgram fragment and its nested station, URL and image objects between
 * JSON and the immutable model classes, with one Adapter object per model type. Reading starts at
 * the top-level adapter, which hands nested objects to the Station and LiveTvProgramImages
 * adapters; Station in turn hands urlData to the UrlData adapter. Every fromJson collects fields
 * into nullable locals while scanning keys, then builds the model, requiring every field. Every
 * toJson writes the same keys in the order of its RESPONSE_NAMES list.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.adapter.KotlinxInstantAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ChannelType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.ChannelType_ResponseAdapter
import kotlinx.datetime.Instant

object TeaserLiveTvProgramImpl_ResponseAdapter {
  /**
   * The model type is written fully qualified because inside this object the simple names
   * TeaserLiveTvProgram and Station resolve to the adapter objects, not to the data classes.
   */
  object TeaserLiveTvProgram :
      Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveTvProgram> {
    /**
     * The position of each key here is the number that selectName returns for it and that the when
     * branches below match, so reordering the list without renumbering the branches would route
     * values into the wrong fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "startTime", "endTime",
        "liveTvDescription", "station", "liveTvProgramImages")

    /**
     * Reads from a reader already inside this fragment's JSON object, since no object is opened or
     * closed here; nested objects are opened and closed through obj().
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveTvProgram {
      var id: String? = null
      var title: String? = null
      var startTime: Instant? = null
      var endTime: Instant? = null
      var liveTvDescription: String? = null
      var station: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveTvProgram.Station? = null
      var liveTvProgramImages: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveTvProgram.LiveTvProgramImages? = null
      // Keys may arrive in any order; a key seen twice keeps its last value, and the loop ends
      // once selectName yields a number outside 0 to 6.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // startTime and endTime are parsed as kotlinx Instant scalars; nothing here checks that
          // endTime follows startTime.
          2 -> startTime = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          3 -> endTime = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          4 -> liveTvDescription = StringAdapter.fromJson(reader, customScalarAdapters)
          // Station here is the sibling Station adapter object, not the model class; obj() wraps
          // it so the nested JSON object is entered and left around its fromJson.
          5 -> station = Station.obj().fromJson(reader, customScalarAdapters)
          6 -> liveTvProgramImages = LiveTvProgramImages.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws if its key never appeared, so a response missing any of the seven fields
      // fails the whole parse rather than yielding a partial model.
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveTvProgram(
        id = id!!,
        title = title!!,
        startTime = startTime!!,
        endTime = endTime!!,
        liveTvDescription = liveTvDescription!!,
        station = station!!,
        liveTvProgramImages = liveTvProgramImages!!
      )
    }

    /**
     * Writes only name/value pairs; the caller must already have opened the enclosing JSON object,
     * mirroring fromJson.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveTvProgram,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("startTime")
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.startTime)
      writer.name("endTime")
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.endTime)
      writer.name("liveTvDescription")
      StringAdapter.toJson(writer, customScalarAdapters, value.liveTvDescription)
      writer.name("station")
      // obj() opens and closes the nested object around the Station adapter's own name/value
      // pairs.
      Station.obj().toJson(writer,
          customScalarAdapters, value.station)
      writer.name("liveTvProgramImages")
      LiveTvProgramImages.obj().toJson(writer,
          customScalarAdapters, value.liveTvProgramImages)
    }
  }

  object UrlData :
      Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveTvProgram.UrlData> {
    /**
     * Single key, so selectName returns 0 for watchPath; for {"watchPath":"a"} the loop stores
     * "a", stops at the next non-zero result, and returns UrlData("a").
     */
    private val RESPONSE_NAMES: List<String> = listOf("watchPath")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveTvProgram.UrlData {
      var watchPath: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> watchPath = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveTvProgram.UrlData(
        watchPath = watchPath!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveTvProgram.UrlData,
    ) {
      writer.name("watchPath")
      StringAdapter.toJson(writer, customScalarAdapters, value.watchPath)
    }
  }

  /**
   * Handles the station object nested in the fragment, including its own nested urlData object.
   */
  object Station :
      Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveTvProgram.Station> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "channelType", "name", "isPremium",
        "urlData")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveTvProgram.Station {
      var id: String? = null
      var channelType: ChannelType? = null
      var name: String? = null
      var isPremium: Boolean? = null
      var urlData: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveTvProgram.UrlData? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // channelType is decoded by the shared ChannelType_ResponseAdapter, which maps the JSON
          // value to the ChannelType type.
          1 -> channelType = ChannelType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> isPremium = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Same obj() wrapping as in the top-level adapter, so urlData is read as its own nested
          // object.
          4 -> urlData = UrlData.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // All five station fields are required; a missing isPremium or urlData key throws here just
      // as a missing id would.
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveTvProgram.Station(
        id = id!!,
        channelType = channelType!!,
        name = name!!,
        isPremium = isPremium!!,
        urlData = urlData!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveTvProgram.Station,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("channelType")
      // Must use the same ChannelType_ResponseAdapter as fromJson so written values read back as
      // the same ChannelType.
      ChannelType_ResponseAdapter.toJson(writer, customScalarAdapters, value.channelType)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("isPremium")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPremium)
      writer.name("urlData")
      UrlData.obj().toJson(writer, customScalarAdapters,
          value.urlData)
    }
  }

  object LiveTvProgramImages :
      Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveTvProgram.LiveTvProgramImages> {
    /**
     * Only portraitUrl is read; a list index of 0 is its only match.
     */
    private val RESPONSE_NAMES: List<String> = listOf("portraitUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveTvProgram.LiveTvProgramImages {
      var portraitUrl: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> portraitUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws if portraitUrl was absent, so an images object without it fails the enclosing
      // fragment's parse too.
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveTvProgram.LiveTvProgramImages(
        portraitUrl = portraitUrl!!
      )
    }

    /**
     * Writes the lone portraitUrl pair; the surrounding object is opened by the obj() wrapper in
     * the top-level toJson.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveTvProgram.LiveTvProgramImages,
    ) {
      writer.name("portraitUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.portraitUrl)
    }
  }
}

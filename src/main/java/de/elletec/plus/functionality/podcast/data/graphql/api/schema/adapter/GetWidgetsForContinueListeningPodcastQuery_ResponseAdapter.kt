/*
 * Converts the JSON response of a continue-listening GraphQL query into Kotlin model objects and
 * back, through Apollo `Adapter` objects that call each other down the response tree. `Data` reads
 * an array of nullable `WidgetElementsContinue` items. Each item first reads only `__typename`,
 * and only for the type `PodcastEpisodeWithProgress` does it rewind and parse the same object
 * again through `OnPodcastEpisodeWithProgress`, which descends into `PodcastEpisode` and
 * `Progress`. Every `fromJson` collects fields into local nullable variables and then builds the
 * model, applying `!!` to required fields. Every `toJson` writes the same fields back under their
 * names in a fixed order.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetWidgetsForContinueListeningPodcastQuery
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EpisodeType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.EpisodeType_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MediaTier_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MediaType_ResponseAdapter

object GetWidgetsForContinueListeningPodcastQuery_ResponseAdapter {
  object Data : Adapter<GetWidgetsForContinueListeningPodcastQuery.Data> {
    /**
     * `selectName` returns a position in this list, and the `when` branches below match on that
     * position, so the list and the branches must be kept in the same order.
     */
    private val responseNames = listOf<String>(
      "widgetElementsContinue"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForContinueListeningPodcastQuery.Data {
      var _widgetElementsContinue: List<GetWidgetsForContinueListeningPodcastQuery.WidgetElementsContinue?>? = null
      // Each pass consumes one matched field, and any result other than a listed index ends the
      // loop, so fields can arrive in any order and the last occurrence of a name wins.
      while (true) {
        when (reader.selectName(responseNames)) {
          // `obj(true)` buffers each array element so that `WidgetElementsContinue.fromJson` can
          // rewind within it; `nullable()` lets an element be JSON null, so `[null, {...}]` yields
          // a two-item list whose first entry is null.
          0 -> _widgetElementsContinue =
              WidgetElementsContinue.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the `widgetElementsContinue` key never appears, the variable stays null and `!!` throws
      // a `NullPointerException` instead of producing a partial result.
      val data = GetWidgetsForContinueListeningPodcastQuery.Data(
        widgetElementsContinue = _widgetElementsContinue!!
      )
      return data
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetWidgetsForContinueListeningPodcastQuery.Data
    ) {
      writer.name("widgetElementsContinue")
      // Null elements of the list are written back as JSON null, so the array keeps its length and
      // positions.
      WidgetElementsContinue.obj(true).nullable().list().toJson(writer,
          customScalarAdapters, value.widgetElementsContinue)
    }
  }

  object WidgetElementsContinue : Adapter<GetWidgetsForContinueListeningPodcastQuery.WidgetElementsContinue> {
    private val responseNames = listOf<String>(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForContinueListeningPodcastQuery.WidgetElementsContinue {
      // Only `__typename` is listed, so this first pass picks up the type name and matches none of
      // the other keys in the object.
      var _0_typename: String? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> _0_typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The type name is required because it alone decides which fragment applies; without it the
      // item cannot be built at all.
      if (_0_typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      var onPodcastEpisodeWithProgress: GetWidgetsForContinueListeningPodcastQuery.OnPodcastEpisodeWithProgress? = null
      // The check is true only when the type name is in the given set. For
      // `"PodcastEpisodeWithProgress"` the fragment is parsed, while for any other type name the
      // fragment stays null and the item carries just its type name. Query variables and the
      // adapter context are passed through for the evaluation.
      if (possibleTypes("PodcastEpisodeWithProgress").evaluate(customScalarAdapters.adapterContext.variables(),
          _0_typename, customScalarAdapters.adapterContext, null)) {
        // Read the fragment fields again from the start of the same object
        reader.rewind()
        // This second pass relies on the element having been buffered by `obj(true)` in `Data`;
        // without the rewind the reader would already be past the fields the fragment needs.
        onPodcastEpisodeWithProgress =
            OnPodcastEpisodeWithProgress.fromJson(reader, customScalarAdapters)
      }
      // The arguments are positional, with the type name first and the fragment, possibly null,
      // second.
      val data = GetWidgetsForContinueListeningPodcastQuery.WidgetElementsContinue(
        _0_typename,
        onPodcastEpisodeWithProgress
      )

      return data
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetWidgetsForContinueListeningPodcastQuery.WidgetElementsContinue
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the same JSON object right after `__typename`, not
      // under a key of their own, which mirrors how `fromJson` read them from that object; a null
      // fragment adds nothing.
      value.onPodcastEpisodeWithProgress?.let { OnPodcastEpisodeWithProgress.toJson(writer,
          customScalarAdapters, it) }
    }
  }

  object PodcastEpisode : Adapter<GetWidgetsForContinueListeningPodcastQuery.PodcastEpisode> {
    private val responseNames = listOf<String>(
      "id",
      "type",
      "title",
      "duration",
      "contentType",
      "mediaTier",
      "episodeType",
      "podcast",
      "nextEpisode",
      "image"
    )

    /**
     * The ten names map to indices 0 to 9 in the branches below, and eight of the fields are
     * required when the object is built.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForContinueListeningPodcastQuery.PodcastEpisode {
      var _id: String? = null
      var _type: MediaType? = null
      var _title: String? = null
      var _duration: Int? = null
      var _contentType: String? = null
      var _mediaTier: MediaTier? = null
      var _episodeType: EpisodeType? = null
      var _podcast: GetWidgetsForContinueListeningPodcastQuery.Podcast? = null
      var _nextEpisode: GetWidgetsForContinueListeningPodcastQuery.NextEpisode? = null
      var _image: GetWidgetsForContinueListeningPodcastQuery.Image? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Enum-typed fields go through their dedicated response adapters; the raw string is not
          // stored.
          1 -> _type = MediaType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _duration = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _contentType = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _mediaTier = MediaTier_ResponseAdapter.fromJson(reader, customScalarAdapters)
          6 -> _episodeType = EpisodeType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // `podcast` is not wrapped in `nullable()`, so a JSON null here is not accepted as a
          // value, unlike `nextEpisode` and `image`.
          7 -> _podcast = Podcast.obj().fromJson(reader, customScalarAdapters)
          8 -> _nextEpisode =
              NextEpisode.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> _image =
              Image.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // `nextEpisode` and `image` pass through without `!!`, so they are null both when the key is
      // absent and when its value is JSON null. Every other field throws if it was never set.
      val data = GetWidgetsForContinueListeningPodcastQuery.PodcastEpisode(
        id = _id!!,
        type = _type!!,
        title = _title!!,
        duration = _duration!!,
        contentType = _contentType!!,
        mediaTier = _mediaTier!!,
        episodeType = _episodeType!!,
        podcast = _podcast!!,
        nextEpisode = _nextEpisode,
        image = _image
      )
      return data
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetWidgetsForContinueListeningPodcastQuery.PodcastEpisode
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      MediaType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("duration")
      IntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("contentType")
      StringAdapter.toJson(writer, customScalarAdapters, value.contentType)
      writer.name("mediaTier")
      MediaTier_ResponseAdapter.toJson(writer, customScalarAdapters, value.mediaTier)
      writer.name("episodeType")
      EpisodeType_ResponseAdapter.toJson(writer, customScalarAdapters, value.episodeType)
      writer.name("podcast")
      Podcast.obj().toJson(writer, customScalarAdapters, value.podcast)
      // The key is written even when the value is null, as JSON null, so the output always has all
      // ten keys.
      writer.name("nextEpisode")
      NextEpisode.obj().nullable().toJson(writer, customScalarAdapters,
          value.nextEpisode)
      writer.name("image")
      Image.obj().nullable().toJson(writer, customScalarAdapters, value.image)
    }
  }

  object OnPodcastEpisodeWithProgress : Adapter<GetWidgetsForContinueListeningPodcastQuery.OnPodcastEpisodeWithProgress> {
    private val responseNames = listOf<String>(
      "podcastEpisode",
      "progress"
    )

    /**
     * This adapter reads from the rewound object that also holds `__typename`; since that name is
     * not listed here, it is not matched.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForContinueListeningPodcastQuery.OnPodcastEpisodeWithProgress {
      var _podcastEpisode: GetWidgetsForContinueListeningPodcastQuery.PodcastEpisode? = null
      var _progress: GetWidgetsForContinueListeningPodcastQuery.Progress? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          // Both nested objects use `obj()` without `nullable()`, and both are forced with `!!`
          // below, so a fragment without `podcastEpisode` or `progress` fails to parse.
          0 -> _podcastEpisode = PodcastEpisode.obj().fromJson(reader,
              customScalarAdapters)
          1 -> _progress = Progress.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val data = GetWidgetsForContinueListeningPodcastQuery.OnPodcastEpisodeWithProgress(
        podcastEpisode = _podcastEpisode!!,
        progress = _progress!!
      )
      return data
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetWidgetsForContinueListeningPodcastQuery.OnPodcastEpisodeWithProgress
    ) {
      writer.name("podcastEpisode")
      PodcastEpisode.obj().toJson(writer, customScalarAdapters, value.podcastEpisode)
      writer.name("progress")
      Progress.obj().toJson(writer, customScalarAdapters, value.progress)
    }
  }

  object Progress : Adapter<GetWidgetsForContinueListeningPodcastQuery.Progress> {
    private val responseNames = listOf<String>(
      "id",
      "completed",
      "progressAbsolute",
      "progressRelative"
    )

    /**
     * All four progress fields are required. `progressAbsolute` is read as an integer and
     * `progressRelative` as a double, so a value such as `0.5` fits only the relative field.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForContinueListeningPodcastQuery.Progress {
      var _id: String? = null
      var _completed: Boolean? = null
      var _progressAbsolute: Int? = null
      var _progressRelative: Double? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _completed = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _progressAbsolute = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _progressRelative = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val data = GetWidgetsForContinueListeningPodcastQuery.Progress(
        id = _id!!,
        completed = _completed!!,
        progressAbsolute = _progressAbsolute!!,
        progressRelative = _progressRelative!!
      )
      return data
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetWidgetsForContinueListeningPodcastQuery.Progress
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("completed")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.completed)
      writer.name("progressAbsolute")
      IntAdapter.toJson(writer, customScalarAdapters, value.progressAbsolute)
      writer.name("progressRelative")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.progressRelative)
    }
  }

  object Image : Adapter<GetWidgetsForContinueListeningPodcastQuery.Image> {
    private val responseNames = listOf<String>(
      "custom"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForContinueListeningPodcastQuery.Image {
      var _custom: GetWidgetsForContinueListeningPodcastQuery.Custom? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          // `custom` may be absent or null, in which case the image object is built with a null
          // `custom`.
          0 -> _custom = Custom.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      val data = GetWidgetsForContinueListeningPodcastQuery.Image(
        custom = _custom
      )
      return data
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetWidgetsForContinueListeningPodcastQuery.Image
    ) {
      writer.name("custom")
      Custom.obj().nullable().toJson(writer, customScalarAdapters, value.custom)
    }
  }

  object Custom : Adapter<GetWidgetsForContinueListeningPodcastQuery.Custom> {
    private val responseNames = listOf<String>(
      "altText",
      "url"
    )

    /**
     * `altText` goes through `NullableStringAdapter` and may stay null, while `url` is forced with
     * `!!`, so an image entry without a URL throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForContinueListeningPodcastQuery.Custom {
      var _altText: String? = null
      var _url: String? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> _altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val data = GetWidgetsForContinueListeningPodcastQuery.Custom(
        altText = _altText,
        url = _url!!
      )
      return data
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetWidgetsForContinueListeningPodcastQuery.Custom
    ) {
      writer.name("altText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object NextEpisode : Adapter<GetWidgetsForContinueListeningPodcastQuery.NextEpisode> {
    private val responseNames = listOf<String>(
      "id",
      "title"
    )

    /**
     * `NextEpisode` follows the same shape as `Podcast` below: `id` and `title` are both required
     * strings.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForContinueListeningPodcastQuery.NextEpisode {
      var _id: String? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val data = GetWidgetsForContinueListeningPodcastQuery.NextEpisode(
        id = _id!!,
        title = _title!!
      )
      return data
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetWidgetsForContinueListeningPodcastQuery.NextEpisode
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  object Podcast : Adapter<GetWidgetsForContinueListeningPodcastQuery.Podcast> {
    private val responseNames = listOf<String>(
      "id",
      "title"
    )

    /**
     * Both keys are required, and an object missing either one throws when the model is built.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForContinueListeningPodcastQuery.Podcast {
      var _id: String? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val data = GetWidgetsForContinueListeningPodcastQuery.Podcast(
        id = _id!!,
        title = _title!!
      )
      return data
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetWidgetsForContinueListeningPodcastQuery.Podcast
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}

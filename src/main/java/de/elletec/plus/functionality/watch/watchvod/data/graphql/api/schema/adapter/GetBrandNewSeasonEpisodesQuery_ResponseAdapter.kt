/*
 * Converts the JSON response of GetBrandNewSeasonEpisodesQuery into its Kotlin model and back,
 * using one nested adapter per response type. Data reads the optional teaserListById object
 * through TeaserListById, which reads __typename first and, only when the type is
 * BrandNewSeasonEpisodesTeaserList, rewinds and reads id, title and teasers. Each teaser follows
 * the same pattern: it matches Episode and passes the object to the shared TeaserFormatEpisode
 * fragment adapter. The rewinds need buffered objects, which is why every obj call here passes
 * true. toJson writes the same fields back and writes a type-specific block only when it is
 * present.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetBrandNewSeasonEpisodesQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatEpisodeImpl_ResponseAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

object GetBrandNewSeasonEpisodesQuery_ResponseAdapter {
  object Data : Adapter<GetBrandNewSeasonEpisodesQuery.Data> {
    /**
     * Only one field is selected at this level: selectName gives index 0 for it, and any other
     * result ends the read loop.
     */
    private val RESPONSE_NAMES = listOf<String>("teaserListById")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBrandNewSeasonEpisodesQuery.Data {
      var teaserListById: GetBrandNewSeasonEpisodesQuery.TeaserListById? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The value may be JSON null, which gives a Data with teaserListById = null; obj(true)
          // buffers the object so that TeaserListById can rewind it.
          0 -> teaserListById = TeaserListById.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If teaserListById never appeared, it stays null here instead of failing, since the field
      // is nullable.
      return GetBrandNewSeasonEpisodesQuery.Data(
        teaserListById = teaserListById
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBrandNewSeasonEpisodesQuery.Data
    ) {
      writer.name("teaserListById")
      TeaserListById.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.teaserListById)
    }
  }

  object OnBrandNewSeasonEpisodesTeaserList :
      Adapter<GetBrandNewSeasonEpisodesQuery.OnBrandNewSeasonEpisodesTeaserList> {
    /**
     * Indices into this list map to the when branches below: 0 is id, 1 is title and 2 is teasers.
     */
    private val RESPONSE_NAMES = listOf<String>("id", "title", "teasers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBrandNewSeasonEpisodesQuery.OnBrandNewSeasonEpisodesTeaserList {
      var id: String? = null
      var title: String? = null
      var teasers: List<GetBrandNewSeasonEpisodesQuery.Teaser>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // The list and each of its elements must be non-null here; each teaser is buffered
          // because Teaser rewinds to read it a second time.
          2 -> teasers =
              Teaser.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing id, title or teasers makes the matching !! throw a NullPointerException, so all
      // three are required in the response.
      return GetBrandNewSeasonEpisodesQuery.OnBrandNewSeasonEpisodesTeaserList(
        id = id!!,
        title = title!!,
        teasers = teasers!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBrandNewSeasonEpisodesQuery.OnBrandNewSeasonEpisodesTeaserList
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("teasers")
      // Each element goes through a nullable wrapper when written, so a null element would come
      // out as JSON null.
      Teaser.obj(true).nullable().list().toJson(writer, customScalarAdapters,
          value.teasers)
    }
  }

  object OnEpisode : Adapter<GetBrandNewSeasonEpisodesQuery.OnEpisode> {
    private val RESPONSE_NAMES = listOf<String>("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBrandNewSeasonEpisodesQuery.OnEpisode {
      var typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding to the start of the object lets the fragment adapter read all of its own fields,
      // including any that appear before or after __typename.
      reader.rewind()
      val teaserFormatEpisode = TeaserFormatEpisodeImpl_ResponseAdapter.TeaserFormatEpisode.fromJson(reader, customScalarAdapters)
      return GetBrandNewSeasonEpisodesQuery.OnEpisode(
        __typename = typename!!,
        teaserFormatEpisode = teaserFormatEpisode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBrandNewSeasonEpisodesQuery.OnEpisode
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same JSON object right after __typename, not as
      // a nested object.
      TeaserFormatEpisodeImpl_ResponseAdapter.TeaserFormatEpisode.toJson(writer, customScalarAdapters, value.teaserFormatEpisode)
    }
  }

  object Teaser : Adapter<GetBrandNewSeasonEpisodesQuery.Teaser> {
    private val RESPONSE_NAMES = listOf<String>("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBrandNewSeasonEpisodesQuery.Teaser {
      var typename: String? = null
      var onEpisode: GetBrandNewSeasonEpisodesQuery.OnEpisode? = null
      // Only __typename is consumed in this first pass; the other fields are left for the rewind
      // below.
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Without __typename the object cannot be matched to a concrete type, so parsing stops with
      // an exception.
      if (typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // evaluate is true when typename is one of the listed possible types. A teaser with
      // __typename "Episode" gets onEpisode filled, while any other type name leaves onEpisode
      // null and keeps only __typename.
      if (possibleTypes("Episode").evaluate(customScalarAdapters.adapterContext
          .variables(), typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onEpisode = OnEpisode.fromJson(reader, customScalarAdapters)
      }
      return GetBrandNewSeasonEpisodesQuery.Teaser(
        __typename = typename,
        onEpisode = onEpisode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBrandNewSeasonEpisodesQuery.Teaser
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // For a teaser that is not an Episode, only __typename is written, matching what fromJson
      // kept.
      if (value.onEpisode != null) {
        OnEpisode.toJson(writer, customScalarAdapters, value.onEpisode)
      }
    }
  }

  object TeaserListById : Adapter<GetBrandNewSeasonEpisodesQuery.TeaserListById> {
    private val RESPONSE_NAMES = listOf<String>("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBrandNewSeasonEpisodesQuery.TeaserListById {
      var typename: String? = null
      var onBrandNewSeasonEpisodesTeaserList: GetBrandNewSeasonEpisodesQuery.OnBrandNewSeasonEpisodesTeaserList? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      if (typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // This is the same type check as in Teaser: only a BrandNewSeasonEpisodesTeaserList yields
      // the id, title and teasers block, and other list types keep just __typename.
      if (possibleTypes("BrandNewSeasonEpisodesTeaserList").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onBrandNewSeasonEpisodesTeaserList = OnBrandNewSeasonEpisodesTeaserList.fromJson(reader,
            customScalarAdapters)
      }
      return GetBrandNewSeasonEpisodesQuery.TeaserListById(
        __typename = typename,
        onBrandNewSeasonEpisodesTeaserList = onBrandNewSeasonEpisodesTeaserList
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetBrandNewSeasonEpisodesQuery.TeaserListById
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onBrandNewSeasonEpisodesTeaserList != null) {
        OnBrandNewSeasonEpisodesTeaserList.toJson(writer, customScalarAdapters,
            value.onBrandNewSeasonEpisodesTeaserList)
      }
    }
  }
}

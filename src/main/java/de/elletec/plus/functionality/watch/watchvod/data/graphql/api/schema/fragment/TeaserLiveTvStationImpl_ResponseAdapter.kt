/*
 * Converts live TV station teaser JSON to and from the TeaserLiveTvStation fragment model, using
 * Apollo's streaming JsonReader and JsonWriter. The station adapter reads its scalar fields
 * itself. It hands the epgsFromNow array to the EpgsFromNow adapter, with list() handling the
 * array and obj() opening and closing each element's braces. Neither adapter opens or closes its
 * own object, so the caller or obj() must do that around fromJson and toJson.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

internal object TeaserLiveTvStationImpl_ResponseAdapter {
  object TeaserLiveTvStation :
      Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveTvStation> {
    /**
     * Each name's position is the index selectName returns, so the when branches in fromJson must
     * stay in step with this order.
     */
    private val RESPONSE_NAMES: List<String> = listOf("liveTvId", "liveTvIsPremium",
        "liveTvName", "epgsFromNow")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveTvStation {
      var liveTvId: String? = null
      var liveTvIsPremium: Boolean? = null
      var liveTvName: String? = null
      var epgsFromNow:
          List<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveTvStation.EpgsFromNow>? =
          null
      while (true) {
        // Keys are matched by index, so their order in the JSON does not matter and a repeated key
        // overwrites the earlier value; the else branch ends the loop once selectName reports no
        // further name.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> liveTvId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> liveTvIsPremium = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> liveTvName = StringAdapter.fromJson(reader, customScalarAdapters)
          // An empty array gives an empty list, which still passes the non-null check below; each
          // element is parsed as one EpgsFromNow object.
          3 -> epgsFromNow = EpgsFromNow.obj().list().fromJson(reader,
              customScalarAdapters)

          else -> break
        }
      }
      // All four fields are required: a key that never appeared leaves its variable null, and the
      // !! throws NullPointerException instead of building a partial object.
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveTvStation(
        liveTvId = liveTvId!!,
        liveTvIsPremium = liveTvIsPremium!!,
        liveTvName = liveTvName!!,
        epgsFromNow = epgsFromNow!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveTvStation,
    ) {
      // Keys are written in a fixed order whatever order they were read in, so a round trip can
      // reorder the JSON but keeps every listed field.
      writer.name("liveTvId")
      StringAdapter.toJson(writer, customScalarAdapters, value.liveTvId)
      writer.name("liveTvIsPremium")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.liveTvIsPremium)
      writer.name("liveTvName")
      StringAdapter.toJson(writer, customScalarAdapters, value.liveTvName)
      writer.name("epgsFromNow")
      EpgsFromNow.obj().list().toJson(writer, customScalarAdapters, value.epgsFromNow)
    }
  }

  object EpgsFromNow :
      Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveTvStation.EpgsFromNow> {
    private val RESPONSE_NAMES: List<String> = listOf("title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveTvStation.EpgsFromNow {
      var title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveTvStation.EpgsFromNow(
        title = title!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveTvStation.EpgsFromNow,
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}

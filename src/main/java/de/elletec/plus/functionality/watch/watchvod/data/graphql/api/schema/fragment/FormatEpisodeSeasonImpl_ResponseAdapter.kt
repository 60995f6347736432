/*
 * Reads and writes the JSON of a season fragment whose fields depend on its __typename. The outer
 * adapter first scans the object only for __typename. Then, for each type condition that the
 * typename satisfies, it rewinds the reader and hands the same object to the matching inner
 * adapter, which picks out either year and month or titleOverride and ordinal. Reading therefore
 * needs a reader that can rewind to the start of the current object. Writing mirrors this:
 * __typename is written first, and each non-null sub-object then adds its fields to the same
 * object, so no nested object appears for the type conditions.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object FormatEpisodeSeasonImpl_ResponseAdapter {
  object FormatEpisodeSeason : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.FormatEpisodeSeason> {
    /**
     * Only __typename is matched in this pass; the type-specific fields are picked up after the
     * rewinds below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.FormatEpisodeSeason {
      var __typename: String? = null
      var onAnnualEpisodeSeason: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.FormatEpisodeSeason.OnAnnualEpisodeSeason? = null
      var onOrdinalEpisodeSeason: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.FormatEpisodeSeason.OnOrdinalEpisodeSeason? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename neither type condition can be decided, so a missing one throws
      // IllegalStateException with this message instead of returning an empty fragment.
      check(__typename != null) { "__typename was not found" }
      // Each matching type condition reads the same object again from the start
      if(possibleTypes("AnnualEpisodeSeason").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onAnnualEpisodeSeason = OnAnnualEpisodeSeason.fromJson(reader, customScalarAdapters)
      }
      // This is checked independently of the annual case rather than as an else branch. Because
      // the two type names differ, at most one sub-object is read for any given __typename.
      if(possibleTypes("OrdinalEpisodeSeason").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onOrdinalEpisodeSeason = OnOrdinalEpisodeSeason.fromJson(reader, customScalarAdapters)
      }
      // An unrecognised __typename is not an error; it yields a fragment with both sub-objects
      // null.
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.FormatEpisodeSeason(
          __typename = __typename,
          onAnnualEpisodeSeason = onAnnualEpisodeSeason,
          onOrdinalEpisodeSeason = onOrdinalEpisodeSeason
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.FormatEpisodeSeason
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Sub-object fields are written flat beside __typename, for example
      // {"__typename":"AnnualEpisodeSeason","year":2021,"month":3}, which is the shape fromJson
      // reads back.
      if (value.onAnnualEpisodeSeason != null) {
        OnAnnualEpisodeSeason.toJson(writer, customScalarAdapters, value.onAnnualEpisodeSeason)
      }
      if (value.onOrdinalEpisodeSeason != null) {
        OnOrdinalEpisodeSeason.toJson(writer, customScalarAdapters, value.onOrdinalEpisodeSeason)
      }
    }
  }

  object OnAnnualEpisodeSeason : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.FormatEpisodeSeason.OnAnnualEpisodeSeason> {
    /**
     * selectName matches by name, so year and month may appear in either order within the object.
     */
    private val RESPONSE_NAMES: List<String> = listOf("year", "month")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.FormatEpisodeSeason.OnAnnualEpisodeSeason {
      var year: Int? = null
      var month: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> year = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> month = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required, and if either is missing after the loop the !! throws.
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.FormatEpisodeSeason.OnAnnualEpisodeSeason(
          year = year!!,
          month = month!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.FormatEpisodeSeason.OnAnnualEpisodeSeason
    ) {
      writer.name("year")
      IntAdapter.toJson(writer, customScalarAdapters, value.year)
      writer.name("month")
      IntAdapter.toJson(writer, customScalarAdapters, value.month)
    }
  }

  object OnOrdinalEpisodeSeason : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.FormatEpisodeSeason.OnOrdinalEpisodeSeason> {
    private val RESPONSE_NAMES: List<String> = listOf("titleOverride", "ordinal")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.FormatEpisodeSeason.OnOrdinalEpisodeSeason {
      var titleOverride: String? = null
      var ordinal: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts a JSON null, so titleOverride stays null whether the
          // value is null or the field is absent; only ordinal is enforced below.
          0 -> titleOverride = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> ordinal = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.FormatEpisodeSeason.OnOrdinalEpisodeSeason(
          titleOverride = titleOverride,
          ordinal = ordinal!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.FormatEpisodeSeason.OnOrdinalEpisodeSeason
    ) {
      // titleOverride is always written, as JSON null when unset, unlike the outer adapter, which
      // leaves out null sub-objects entirely.
      writer.name("titleOverride")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.titleOverride)
      writer.name("ordinal")
      IntAdapter.toJson(writer, customScalarAdapters, value.ordinal)
    }
  }
}

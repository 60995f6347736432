/*
 * Converts the JSON response of the watch-path URL lookup into nested query model objects and
 * back. Parsing starts at Data, which hands the urlDataByWatchPath object to UrlDataByWatchPath.
 * That adapter reads two strings and a Hierarchy, whose entries list is read item by item by
 * Entry, which in turn reads its Metadata. Each fromJson gathers fields into local nullable
 * variables in whatever order they arrive, and builds the model only after the object ends, so
 * every listed field must be present. The toJson methods walk the same tree downward and write the
 * names in a fixed order.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetUrlDataByWatchPathQuery
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object GetUrlDataByWatchPathQuery_ResponseAdapter {
  object Metadata : Adapter<GetUrlDataByWatchPathQuery.Metadata> {
    /**
     * Field names matched by selectName: the index of a match picks the numbered branch of the
     * when below, so the order of this list must stay in step with those cases.
     */
    private val RESPONSE_NAMES: List<String> = listOf("breadcrumbTitle", "watchPath")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUrlDataByWatchPathQuery.Metadata {
      var breadcrumbTitle: kotlin.String? = null
      var watchPath: kotlin.String? = null
      // Loops until selectName reports no further known field; names not in RESPONSE_NAMES never
      // reach a numbered branch, so extra response fields are not stored.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> breadcrumbTitle = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> watchPath = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A field missing from the response leaves its variable null and the !! then throws a
      // NullPointerException, so an incomplete Metadata object fails the whole parse instead of
      // producing empty strings.
      return GetUrlDataByWatchPathQuery.Metadata(
        breadcrumbTitle = breadcrumbTitle!!,
        watchPath = watchPath!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUrlDataByWatchPathQuery.Metadata,
    ) {
      writer.name("breadcrumbTitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.breadcrumbTitle)
      writer.name("watchPath")
      StringAdapter.toJson(writer, customScalarAdapters, value.watchPath)
    }
  }

  object Entry : Adapter<GetUrlDataByWatchPathQuery.Entry> {
    private val RESPONSE_NAMES: List<String> = listOf("metadata", "rrn")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUrlDataByWatchPathQuery.Entry {
      var metadata: GetUrlDataByWatchPathQuery.Metadata? = null
      var rrn: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the Metadata adapter so the braces of the nested JSON object are consumed
          // around its own field loop.
          0 -> metadata = Metadata.obj().fromJson(reader, customScalarAdapters)
          1 -> rrn = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUrlDataByWatchPathQuery.Entry(
        metadata = metadata!!,
        rrn = rrn!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUrlDataByWatchPathQuery.Entry,
    ) {
      writer.name("metadata")
      Metadata.obj().toJson(writer, customScalarAdapters, value.metadata)
      writer.name("rrn")
      StringAdapter.toJson(writer, customScalarAdapters, value.rrn)
    }
  }

  object Hierarchy : Adapter<GetUrlDataByWatchPathQuery.Hierarchy> {
    private val RESPONSE_NAMES: List<String> = listOf("entries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUrlDataByWatchPathQuery.Hierarchy {
      var entries: List<GetUrlDataByWatchPathQuery.Entry>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each array item is read as an object by Entry; an empty array gives an empty list,
          // while a missing entries field fails at the !! below.
          0 -> entries = Entry.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUrlDataByWatchPathQuery.Hierarchy(
        entries = entries!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUrlDataByWatchPathQuery.Hierarchy,
    ) {
      writer.name("entries")
      // Writes the list through a nullable element adapter; each non-null Entry is still written
      // as a full object.
      Entry.obj().nullable().list().toJson(writer, customScalarAdapters, value.entries)
    }
  }

  object UrlDataByWatchPath : Adapter<GetUrlDataByWatchPathQuery.UrlDataByWatchPath> {
    private val RESPONSE_NAMES: List<String> = listOf("hierarchy", "rrn", "watchPath")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUrlDataByWatchPathQuery.UrlDataByWatchPath {
      var hierarchy: GetUrlDataByWatchPathQuery.Hierarchy? = null
      var rrn: kotlin.String? = null
      var watchPath: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Fields may arrive in any order: rrn, then hierarchy, then watchPath fills indices 1, 0
          // and 2 and yields the same model as the listed order.
          0 -> hierarchy = Hierarchy.obj().fromJson(reader, customScalarAdapters)
          1 -> rrn = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> watchPath = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUrlDataByWatchPathQuery.UrlDataByWatchPath(
        hierarchy = hierarchy!!,
        rrn = rrn!!,
        watchPath = watchPath!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUrlDataByWatchPathQuery.UrlDataByWatchPath,
    ) {
      writer.name("hierarchy")
      Hierarchy.obj().toJson(writer, customScalarAdapters, value.hierarchy)
      writer.name("rrn")
      StringAdapter.toJson(writer, customScalarAdapters, value.rrn)
      writer.name("watchPath")
      StringAdapter.toJson(writer, customScalarAdapters, value.watchPath)
    }
  }

  object Data : Adapter<GetUrlDataByWatchPathQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("urlDataByWatchPath")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUrlDataByWatchPathQuery.Data {
      var urlDataByWatchPath: GetUrlDataByWatchPathQuery.UrlDataByWatchPath? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Root of the response data; every other object in this file is reached through this
          // single field.
          0 -> urlDataByWatchPath = UrlDataByWatchPath.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUrlDataByWatchPathQuery.Data(
        urlDataByWatchPath = urlDataByWatchPath!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUrlDataByWatchPathQuery.Data,
    ) {
      // Serialises the whole tree again by delegating to the same nested adapters used for
      // parsing.
      writer.name("urlDataByWatchPath")
      UrlDataByWatchPath.obj().toJson(writer, customScalarAdapters,
          value.urlDataByWatchPath)
    }
  }
}

/*
 * Converts the response of GetDownloadVideoRetentionEntitlementsQuery between JSON and Kotlin
 * models. Data holds an optional list of entries, and DownloadRetentionEntitlement reads each
 * entry as a required boolean flag paired with a required rrn string. Each read loop ends once
 * selectName returns no listed index, and a missing required field fails through !!. toJson writes
 * the same two levels back in the same field order.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetDownloadVideoRetentionEntitlementsQuery
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GetDownloadVideoRetentionEntitlementsQuery_ResponseAdapter {
  object Data : Adapter<GetDownloadVideoRetentionEntitlementsQuery.Data> {
    private val RESPONSE_NAMES = listOf<String>("downloadRetentionEntitlement")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetDownloadVideoRetentionEntitlementsQuery.Data {
      var downloadRetentionEntitlement:
          List<GetDownloadVideoRetentionEntitlementsQuery.DownloadRetentionEntitlement>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list may be JSON null, but once present, every element must be a non-null object;
          // obj() is not buffered because no adapter here rewinds.
          0 -> downloadRetentionEntitlement =
              DownloadRetentionEntitlement.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If the field is absent, the list also stays null, so Data does not fail on it.
      return GetDownloadVideoRetentionEntitlementsQuery.Data(
        downloadRetentionEntitlement = downloadRetentionEntitlement
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetDownloadVideoRetentionEntitlementsQuery.Data
    ) {
      writer.name("downloadRetentionEntitlement")
      DownloadRetentionEntitlement.obj().list().nullable().toJson(writer,
          customScalarAdapters, value.downloadRetentionEntitlement)
    }
  }

  object DownloadRetentionEntitlement :
      Adapter<GetDownloadVideoRetentionEntitlementsQuery.DownloadRetentionEntitlement> {
    /**
     * Index 0 maps to hasRetentionEntitlement and 1 maps to rrn in the when below.
     */
    private val RESPONSE_NAMES = listOf<String>("hasRetentionEntitlement", "rrn")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetDownloadVideoRetentionEntitlementsQuery.DownloadRetentionEntitlement {
      var hasRetentionEntitlement: Boolean? = null
      var rrn: String? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasRetentionEntitlement = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> rrn = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If either field was missing, !! throws a NullPointerException. That exception also leaves
      // Data.fromJson, so one incomplete entry fails the whole list.
      return GetDownloadVideoRetentionEntitlementsQuery.DownloadRetentionEntitlement(
        hasRetentionEntitlement = hasRetentionEntitlement!!,
        rrn = rrn!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetDownloadVideoRetentionEntitlementsQuery.DownloadRetentionEntitlement
    ) {
      writer.name("hasRetentionEntitlement")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasRetentionEntitlement)
      writer.name("rrn")
      StringAdapter.toJson(writer, customScalarAdapters, value.rrn)
    }
  }
}

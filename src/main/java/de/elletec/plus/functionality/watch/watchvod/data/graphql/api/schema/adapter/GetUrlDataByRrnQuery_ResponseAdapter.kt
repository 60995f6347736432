/*
 * Converts the JSON response of the URL-data-by-RRN query into GetUrlDataByRrnQuery models, and
 * writes them back out. Reading starts at Data and goes through UrlDataByRrn to its Hierarchy,
 * whose entries list is read element by element with Entry, each holding a Metadata object. Every
 * adapter follows one pattern: a selectName loop collects fields in any order, and then the model
 * is built with every field required. toJson writes the fields in a fixed order, and the braces
 * around each object come from obj().
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetUrlDataByRrnQuery

/**
 * Holds one adapter per nested response type, none with mutable state; nested objects are reached
 * through obj(), which opens and closes the JSON object around each call.
 */
object GetUrlDataByRrnQuery_ResponseAdapter {
    /**
     * @see de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetUrlDataByRrnQuery
     */
    object Data : Adapter<GetUrlDataByRrnQuery.Data> {
        private val RESPONSE_NAMES: List<String> = listOf("urlDataByRrn")

        /**
         * Reads the single urlDataByRrn field; selectName skips any other name and returns -1 at
         * the end of the object, which stops the loop.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUrlDataByRrnQuery.Data {
            var _urlDataByRrn: GetUrlDataByRrnQuery.UrlDataByRrn? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _urlDataByRrn = UrlDataByRrn.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // If urlDataByRrn is missing or null, this throws, so such a response never becomes a
            // Data instance.
            return GetUrlDataByRrnQuery.Data(
              urlDataByRrn = _urlDataByRrn!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUrlDataByRrnQuery.Data) {
            writer.name("urlDataByRrn")
            UrlDataByRrn.obj().toJson(writer, customScalarAdapters, value.urlDataByRrn)
        }
    }

    /**
     * @see de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetUrlDataByRrnQuery.Entry
     */
    object Entry : Adapter<GetUrlDataByRrnQuery.Entry> {
        /**
         * Index 0 is metadata and 1 is rrn; the when branches depend on this order.
         */
        private val RESPONSE_NAMES: List<String> = listOf("metadata", "rrn")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUrlDataByRrnQuery.Entry {
            var _metadata: GetUrlDataByRrnQuery.Metadata? = null
            var _rrn: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _metadata = Metadata.obj().fromJson(reader, customScalarAdapters)
                    1 -> _rrn = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Both fields are required; for example {"rrn":"x"} with no metadata throws a
            // NullPointerException here.
            return GetUrlDataByRrnQuery.Entry(
              metadata = _metadata!!,
              rrn = _rrn!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUrlDataByRrnQuery.Entry) {
            writer.name("metadata")
            Metadata.obj().toJson(writer, customScalarAdapters, value.metadata)
            writer.name("rrn")
            StringAdapter.toJson(writer, customScalarAdapters, value.rrn)
        }
    }

    /**
     * @see de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetUrlDataByRrnQuery.Hierarchy
     */
    object Hierarchy : Adapter<GetUrlDataByRrnQuery.Hierarchy> {
        private val RESPONSE_NAMES: List<String> = listOf("entries")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUrlDataByRrnQuery.Hierarchy {
            var _entries: List<GetUrlDataByRrnQuery.Entry>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Reads entries as a list of objects with no nullable() step; an empty array
                    // gives an empty list.
                    0 -> _entries = Entry.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetUrlDataByRrnQuery.Hierarchy(
              entries = _entries!!
            )
        }

        /**
         * Writes entries through obj(), so each Entry gets its own braces inside the array.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUrlDataByRrnQuery.Hierarchy) {
            writer.name("entries")
            Entry.obj().nullable().list().toJson(writer, customScalarAdapters, value.entries)
        }
    }

    /**
     * @see de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetUrlDataByRrnQuery.Metadata
     */
    object Metadata : Adapter<GetUrlDataByRrnQuery.Metadata> {
        /**
         * Both fields are plain strings read with StringAdapter, at indexes 0 and 1.
         */
        private val RESPONSE_NAMES: List<String> = listOf("breadcrumbTitle", "watchPath")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUrlDataByRrnQuery.Metadata {
            var _breadcrumbTitle: String? = null
            var _watchPath: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _breadcrumbTitle = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _watchPath = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // If either the title or the path is missing, the whole Entry fails, and with it the
            // Hierarchy that contains it.
            return GetUrlDataByRrnQuery.Metadata(
              breadcrumbTitle = _breadcrumbTitle!!,
              watchPath = _watchPath!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUrlDataByRrnQuery.Metadata) {
            writer.name("breadcrumbTitle")
            StringAdapter.toJson(writer, customScalarAdapters, value.breadcrumbTitle)
            writer.name("watchPath")
            StringAdapter.toJson(writer, customScalarAdapters, value.watchPath)
        }
    }

    /**
     * @see de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetUrlDataByRrnQuery.UrlDataByRrn
     */
    object UrlDataByRrn : Adapter<GetUrlDataByRrnQuery.UrlDataByRrn> {
        /**
         * This order fixes the indexes used below; it is not the order in which fields must appear
         * in the JSON.
         */
        private val RESPONSE_NAMES: List<String> = listOf("hierarchy", "rrn", "watchPath")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUrlDataByRrnQuery.UrlDataByRrn {
            var _hierarchy: GetUrlDataByRrnQuery.Hierarchy? = null
            var _rrn: String? = null
            var _watchPath: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _hierarchy = Hierarchy.obj().fromJson(reader, customScalarAdapters)
                    1 -> _rrn = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _watchPath = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Each field is required, so the result is built only when all three were present.
            return GetUrlDataByRrnQuery.UrlDataByRrn(
              hierarchy = _hierarchy!!,
              rrn = _rrn!!,
              watchPath = _watchPath!!
            )
        }

        /**
         * Writes the three fields in the same order as RESPONSE_NAMES, while reading accepts them
         * in any order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUrlDataByRrnQuery.UrlDataByRrn) {
            writer.name("hierarchy")
            Hierarchy.obj().toJson(writer, customScalarAdapters, value.hierarchy)
            writer.name("rrn")
            StringAdapter.toJson(writer, customScalarAdapters, value.rrn)
            writer.name("watchPath")
            StringAdapter.toJson(writer, customScalarAdapters, value.watchPath)
        }
    }
}

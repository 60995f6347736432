/*
 * Converts the JSON response of GetPlayerConfigQuery to and from its Kotlin model classes with
 * Apollo adapters, one nested object per model type. Parsing runs top down: Data reads
 * watchPlayerConfigV3 through WatchPlayerConfigV3, which reads a list of PlayoutVariant objects,
 * and each of those holds a list of License objects and an optional list of Source objects. Each
 * fromJson gathers fields into nullable locals inside a key-matching loop, then builds the model
 * and fails on any required field left unset. Each toJson writes the same fields by name, and the
 * obj() wrapper adds the enclosing braces.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchPlayerConfigVariantTypesV2
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.WatchPlayerConfigVariantTypesV2_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetPlayerConfigQuery

object GetPlayerConfigQuery_ResponseAdapter {
    object Data : Adapter<GetPlayerConfigQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerConfigQuery.Data {
            var _watchPlayerConfigV3: GetPlayerConfigQuery.WatchPlayerConfigV3? = null
            while (true) {
                // selectName matches the next key against DataKeys and returns its position in
                // that list; any result that is not a listed index, such as the end of the object,
                // ends the loop.
                when (reader.selectName(DataKeys)) {
                    // obj() wraps the nested adapter so that it opens and closes the JSON object
                    // around WatchPlayerConfigV3's own field reading.
                    0 -> _watchPlayerConfigV3 = WatchPlayerConfigV3.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The !! throws if the object carried no watchPlayerConfigV3 key, so such a response
            // fails here instead of producing a Data.
            return GetPlayerConfigQuery.Data(
                watchPlayerConfigV3 = _watchPlayerConfigV3!!
            )
        }

        /**
         * Writes only the name and value pair; the surrounding braces come from the adapter or
         * wrapper that calls this.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerConfigQuery.Data) {
            writer.name("watchPlayerConfigV3")
            WatchPlayerConfigV3.obj().toJson(writer, customScalarAdapters, value.watchPlayerConfigV3)
        }

        /**
         * Each key's position is the index that the when branches above match, so reordering this
         * list without the branches would put values into the wrong fields.
         */
        private val DataKeys = listOf(
            "watchPlayerConfigV3"
        )
    }

    object PlayoutVariant : Adapter<GetPlayerConfigQuery.PlayoutVariant> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerConfigQuery.PlayoutVariant {
            var _licenses: List<GetPlayerConfigQuery.License>? = null
            var _sources: List<GetPlayerConfigQuery.Source>? = null
            var _type: String? = null
            while (true) {
                // Example: for {"type":"X","licenses":[]} the first selectName returns 2 and fills
                // _type, the second returns 0 and fills _licenses, and _sources stays null; a
                // repeated key overwrites the earlier value.
                when (reader.selectName(PlayoutVariantKeys)) {
                    0 -> _licenses = License.obj().list().fromJson(reader, customScalarAdapters)
                    // sources is the only nullable field here: a JSON null or a missing key both
                    // leave _sources null, but each element of a present list must still be a
                    // complete Source.
                    1 -> _sources = Source.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    2 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // licenses and type are required and throw here if absent, while sources is passed on
            // as read.
            return GetPlayerConfigQuery.PlayoutVariant(
                licenses = _licenses!!,
                sources = _sources,
                type = _type!!
            )
        }

        /**
         * Output field order follows this method, not the order in which the keys were read.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerConfigQuery.PlayoutVariant) {
            writer.name("licenses")
            License.obj().list().toJson(writer, customScalarAdapters, value.licenses)

            writer.name("sources")
            // A null sources list is written as an explicit JSON null, not omitted.
            Source.obj().list().nullable().toJson(writer, customScalarAdapters, value.sources)

            writer.name("type")
            StringAdapter.toJson(writer, customScalarAdapters, value.type)
        }

        /**
         * Indices 0, 1 and 2 here map to branches 0, 1 and 2 of fromJson.
         */
        private val PlayoutVariantKeys = listOf(
            "licenses",
            "sources",
            "type"
        )
    }

    object Source : Adapter<GetPlayerConfigQuery.Source> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerConfigQuery.Source {
            var _url: String? = null
            var _isVelnodex: Boolean? = null
            var _priority: String? = null
            while (true) {
                when (reader.selectName(SourceKeys)) {
                    0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
                    // isVelnodex is read as a JSON boolean through BooleanAdapter, not converted
                    // from a string.
                    1 -> _isVelnodex = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _priority = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // All three Source fields are required; a missing url, isVelnodex or priority throws
            // here.
            return GetPlayerConfigQuery.Source(
                url = _url!!,
                isVelnodex = _isVelnodex!!,
                priority = _priority!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerConfigQuery.Source) {
            writer.name("url")
            StringAdapter.toJson(writer, customScalarAdapters, value.url)

            writer.name("isVelnodex")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isVelnodex)

            writer.name("priority")
            StringAdapter.toJson(writer, customScalarAdapters, value.priority)
        }

        private val SourceKeys = listOf(
            "url",
            "isVelnodex",
            "priority"
        )
    }

    object WatchPlayerConfigV3 : Adapter<GetPlayerConfigQuery.WatchPlayerConfigV3> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerConfigQuery.WatchPlayerConfigV3 {
            var _configId: String? = null
            var _playoutVariants: List<GetPlayerConfigQuery.PlayoutVariant>? = null
            while (true) {
                when (reader.selectName(WatchPlayerConfigV3Keys)) {
                    // The JSON key is id but is held in _configId and passed to the model's id
                    // parameter; toJson writes it back under id, so a round trip keeps the same
                    // key.
                    0 -> _configId = StringAdapter.fromJson(reader, customScalarAdapters)
                    // playoutVariants is required: an empty array yields an empty list, while null
                    // or a missing key fails.
                    1 -> _playoutVariants = PlayoutVariant.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetPlayerConfigQuery.WatchPlayerConfigV3(
                id = _configId!!,
                playoutVariants = _playoutVariants!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerConfigQuery.WatchPlayerConfigV3) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("playoutVariants")
            PlayoutVariant.obj().list().toJson(writer, customScalarAdapters, value.playoutVariants)
        }

        private val WatchPlayerConfigV3Keys = listOf(
            "id",
            "playoutVariants"
        )
    }

    object License : Adapter<GetPlayerConfigQuery.License> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerConfigQuery.License {
            var _certificateUrl: String? = null
            var _licenseUrl: String? = null
            var _type: WatchPlayerConfigVariantTypesV2? = null
            while (true) {
                when (reader.selectName(LicenseKeys)) {
                    0 -> _certificateUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _licenseUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                    // type goes through the shared WatchPlayerConfigVariantTypesV2 adapter instead
                    // of being read as text, unlike PlayoutVariant.type, which stays a String.
                    2 -> _type = WatchPlayerConfigVariantTypesV2_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Every License field is required, so a missing certificateUrl, licenseUrl or type
            // throws here.
            return GetPlayerConfigQuery.License(
                certificateUrl = _certificateUrl!!,
                licenseUrl = _licenseUrl!!,
                type = _type!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerConfigQuery.License) {
            writer.name("certificateUrl")
            StringAdapter.toJson(writer, customScalarAdapters, value.certificateUrl)

            writer.name("licenseUrl")
            StringAdapter.toJson(writer, customScalarAdapters, value.licenseUrl)

            writer.name("type")
            // The enum is written back through the same shared adapter that fromJson used, so the
            // value survives a round trip.
            WatchPlayerConfigVariantTypesV2_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
        }

        private val LicenseKeys = listOf(
            "certificateUrl",
            "licenseUrl",
            "type"
        )
    }
}

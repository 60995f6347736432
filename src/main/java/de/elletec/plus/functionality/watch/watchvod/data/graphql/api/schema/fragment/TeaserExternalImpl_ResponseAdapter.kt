/*
 * Maps the TeaserExternal fragment to and from JSON, with a nested adapter for its image set. The
 * outer fromJson collects the six fields by name and delegates the externalTeaserImages object to
 * the ExternalTeaserImages adapter through obj(), which opens and closes that inner object; toJson
 * mirrors this field for field. subtitle, externalTeaserDescription and logoUrl go through
 * NullableStringAdapter, and every other string uses StringAdapter and must be present. The
 * adapters keep no mutable state, only their fixed name lists.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object TeaserExternalImpl_ResponseAdapter {
    // region - Adapters
    object TeaserExternal : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserExternal> {
        /**
         * The list order fixes the indices matched in fromJson: for example, "url" is index 4 and
         * must stay paired with the branch that fills _url.
         */
        private val RESPONSE_FIELDS = listOf(
            "id",
            "title",
            "subtitle",
            "externalTeaserDescription",
            "url",
            "externalTeaserImages"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserExternal {
            var _id: String? = null
            var _title: String? = null
            var _subtitle: String? = null
            var _externalTeaserDescription: String? = null
            var _url: String? = null
            var _externalTeaserImages: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserExternal.ExternalTeaserImages? = null
            loop@ while (true) {
                // A name found in RESPONSE_FIELDS yields its index and fills that field; any other
                // result, such as -1 once the object is exhausted, ends the loop.
                when (reader.selectName(RESPONSE_FIELDS)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    // subtitle and the description may be JSON null or absent, and either case
                    // leaves the Kotlin value null without failing.
                    2 -> _subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _externalTeaserDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
                    // The image set is a nested JSON object, so obj() wraps the inner adapter to
                    // consume its opening and closing braces.
                    5 -> _externalTeaserImages = ExternalTeaserImages.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Construction fails with a NullPointerException if id, title, url or
            // externalTeaserImages never arrived; the two optional strings pass through as null.
            return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserExternal(
                id = _id!!,
                title = _title!!,
                subtitle = _subtitle,
                externalTeaserDescription = _externalTeaserDescription,
                url = _url!!,
                externalTeaserImages = _externalTeaserImages!!
            )
        }

        /**
         * Emits every field, nullable ones included, so a null subtitle or description is written
         * as an explicit JSON null rather than left out.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserExternal) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("subtitle")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
            writer.name("externalTeaserDescription")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.externalTeaserDescription)
            writer.name("url")
            StringAdapter.toJson(writer, customScalarAdapters, value.url)
            writer.name("externalTeaserImages")
            ExternalTeaserImages.obj().toJson(writer, customScalarAdapters, value.externalTeaserImages)
        }
    }

    object ExternalTeaserImages : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserExternal.ExternalTeaserImages> {
        private val RESPONSE_FIELDS = listOf(
            "portraitUrl",
            "landscapeUrl",
            "logoUrl"
        )

        /**
         * Same read pattern as the outer adapter: portraitUrl and landscapeUrl are required, and
         * logoUrl alone may be null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserExternal.ExternalTeaserImages {
            var _portraitUrl: String? = null
            var _landscapeUrl: String? = null
            var _logoUrl: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_FIELDS)) {
                    0 -> _portraitUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _landscapeUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _logoUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // A missing portrait or landscape URL makes the !! throw here.
            return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserExternal.ExternalTeaserImages(
                portraitUrl = _portraitUrl!!,
                landscapeUrl = _landscapeUrl!!,
                logoUrl = _logoUrl
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserExternal.ExternalTeaserImages) {
            writer.name("portraitUrl")
            StringAdapter.toJson(writer, customScalarAdapters, value.portraitUrl)
            writer.name("landscapeUrl")
            StringAdapter.toJson(writer, customScalarAdapters, value.landscapeUrl)
            writer.name("logoUrl")
            // logoUrl is written even when null, keeping the output's field set identical to
            // RESPONSE_FIELDS.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.logoUrl)
        }
    }
    // endregion

}

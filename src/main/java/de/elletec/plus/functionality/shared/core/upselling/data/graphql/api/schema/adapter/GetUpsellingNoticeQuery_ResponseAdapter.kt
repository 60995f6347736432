/*
 * Converts the upselling notice query response between JSON and the nested GetUpsellingNoticeQuery
 * classes Data, UpsellingNoticeV2 and Link. Data reads a list of notices by wrapping the
 * UpsellingNoticeV2 adapter with obj().list(), and each notice reads its links the same way
 * through the Link adapter. Each fromJson collects fields into local nullable variables and stops
 * at the first index outside its name list. It then builds the object with !! on required fields,
 * so a missing required field throws. Each toJson writes the fields in a fixed order.
 */
package de.elletec.plus.functionality.shared.core.upselling.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.core.graphql.schema.type.UpsellLinkType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.UpsellLinkType_ResponseAdapter
import de.elletec.plus.functionality.shared.core.upselling.data.graphql.api.schema.GetUpsellingNoticeQuery

object GetUpsellingNoticeQuery_ResponseAdapter {
    object Data : Adapter<GetUpsellingNoticeQuery.Data> {
        /**
         * The position of each name is the index that selectName returns, so this list and the
         * when branches below must stay in the same order.
         */
        private val RESPONSE_NAMES: List<String> = listOf(
                "upsellingNoticeV2"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUpsellingNoticeQuery.Data {
            var _upsellingNoticeV2: List<GetUpsellingNoticeQuery.UpsellingNoticeV2>? = null

            // The fields may arrive in any order, and repeated names overwrite the earlier value;
            // any result other than 0 ends the loop.
            loop@ while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    // obj() wraps each element in begin and end object calls and list() handles
                    // the surrounding array, so this adapter only sees one notice's fields.
                    0 -> _upsellingNoticeV2 = UpsellingNoticeV2.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // A response that never contained upsellingNoticeV2 throws a NullPointerException here
            // instead of yielding an empty list.
            return GetUpsellingNoticeQuery.Data(
                    upsellingNoticeV2 = _upsellingNoticeV2!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUpsellingNoticeQuery.Data) {
            // Only the name and value are written; the enclosing object is opened and closed by
            // whatever wraps this adapter, such as obj().
            writer.name("upsellingNoticeV2")
            UpsellingNoticeV2.obj().list().toJson(writer, customScalarAdapters, value.upsellingNoticeV2)
        }
    }

    object UpsellingNoticeV2 : Adapter<GetUpsellingNoticeQuery.UpsellingNoticeV2> {
        private val RESPONSE_NAMES: List<String> = listOf(
                "rrn",
                "headline",
                "notice",
                "links"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUpsellingNoticeQuery.UpsellingNoticeV2 {
            var _rrn: String? = null
            var _headline: String? = null
            var _notice: String? = null
            var _links: List<GetUpsellingNoticeQuery.Link>? = null

            // The same selectName loop as in Data, where indices 0 to 3 map to rrn, headline,
            // notice and links.
            loop@ while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> _rrn = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _headline = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _notice = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _links = Link.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // All four fields are required, so a notice that lacks any of them fails the whole
            // parse.
            return GetUpsellingNoticeQuery.UpsellingNoticeV2(
                    rrn = _rrn!!,
                    headline = _headline!!,
                    notice = _notice!!,
                    links = _links!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUpsellingNoticeQuery.UpsellingNoticeV2) {
            writer.name("rrn")
            StringAdapter.toJson(writer, customScalarAdapters, value.rrn)
            writer.name("headline")
            StringAdapter.toJson(writer, customScalarAdapters, value.headline)
            writer.name("notice")
            StringAdapter.toJson(writer, customScalarAdapters, value.notice)
            writer.name("links")
            Link.obj().list().toJson(writer, customScalarAdapters, value.links)
        }
    }

    object Link : Adapter<GetUpsellingNoticeQuery.Link> {
        private val RESPONSE_NAMES: List<String> = listOf(
                "ctaText",
                "link",
                "type"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUpsellingNoticeQuery.Link {
            var _ctaText: String? = null
            var _link: String? = null
            var _type: UpsellLinkType? = null

            // Indices 0 to 2 map to ctaText, link and type in RESPONSE_NAMES order.
            loop@ while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> _ctaText = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _link = StringAdapter.fromJson(reader, customScalarAdapters)
                    // nullable() lets an explicit JSON null for type become a Kotlin null instead
                    // of going to the enum adapter.
                    2 -> _type = UpsellLinkType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Only type may stay null, for example {"ctaText":"Buy","link":"x"} gives a Link with
            // type null, while dropping "link" throws at _link!!.
            return GetUpsellingNoticeQuery.Link(
                    ctaText = _ctaText!!,
                    link = _link!!,
                    type = _type
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUpsellingNoticeQuery.Link) {
            writer.name("ctaText")
            StringAdapter.toJson(writer, customScalarAdapters, value.ctaText)
            writer.name("link")
            StringAdapter.toJson(writer, customScalarAdapters, value.link)
            writer.name("type")
            // A null type is still written under its name, as a JSON null, so toJson always emits
            // all three keys.
            UpsellLinkType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
        }
    }
}

/*
 * Converts the JSON response of GetLiveEventRecommendationsV2Query into its Kotlin model and back.
 * Data reads the optional liveEventV2 object, LiveEventV2 reads its id and entity, and Entity
 * reads __typename first. Entity then rewinds the buffered entity object once for each matching
 * type and lets OnLiveEventError, OnLiveEvent or OnLiveEventVoD read the same fields again. Each
 * of those three captures __typename and then passes the whole object to a fragment adapter.
 * Writing follows the same path, and the inline parts add their fields to the one entity object.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.GetLiveEventRecommendationsV2Query
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentV2Fragment
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentV2FragmentImpl_ResponseAdapter
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventErrorV2Fragment
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventErrorV2FragmentImpl_ResponseAdapter

/**
 * Holds one stateless adapter object for each level of the response. Each adapter keeps its own
 * RESPONSE_NAMES and matches fields by name, so the order of keys in the JSON does not matter.
 */
object GetLiveEventRecommendationsV2Query_ResponseAdapter {

    object Data : Adapter<GetLiveEventRecommendationsV2Query.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLiveEventRecommendationsV2Query.Data {
            var liveEventV2: GetLiveEventRecommendationsV2Query.LiveEventV2? = null

            while (true) {
                // selectName gives the position of the next known key in RESPONSE_NAMES, and any
                // other result ends the loop. A response without liveEventV2 therefore yields Data
                // with liveEventV2 left null.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() accepts a JSON null for this field, and obj() makes LiveEventV2
                    // read inside the nested object.
                    0 -> liveEventV2 = LiveEventV2.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetLiveEventRecommendationsV2Query.Data(liveEventV2 = liveEventV2)
        }

        /**
         * Always writes the liveEventV2 key, with a JSON null when the value has none.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLiveEventRecommendationsV2Query.Data) {
            writer.name("liveEventV2")
            LiveEventV2.obj().nullable().toJson(writer, customScalarAdapters, value.liveEventV2)
        }

        private val RESPONSE_NAMES = listOf("liveEventV2")
    }

    object LiveEventV2 : Adapter<GetLiveEventRecommendationsV2Query.LiveEventV2> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLiveEventRecommendationsV2Query.LiveEventV2 {
            var id: String? = null
            var entity: GetLiveEventRecommendationsV2Query.Entity? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the entity object. Entity.fromJson and its inline adapters
                    // need this because they call rewind to read the same object more than once.
                    1 -> entity = Entity.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Both fields are required. If id or entity never appeared, the !! throws a
            // NullPointerException instead of building a partial object.
            return GetLiveEventRecommendationsV2Query.LiveEventV2(
                id = id!!,
                entity = entity!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLiveEventRecommendationsV2Query.LiveEventV2) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("entity")
            // Uses the same buffered obj(true) wrapper as fromJson, so the entity is written as
            // one nested object.
            Entity.obj(true).toJson(writer, customScalarAdapters, value.entity)
        }

        /**
         * The order matches the when branches above, with index 0 for id and 1 for entity.
         */
        private val RESPONSE_NAMES = listOf("id", "entity")
    }

    object Entity : Adapter<GetLiveEventRecommendationsV2Query.Entity> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLiveEventRecommendationsV2Query.Entity {
            var __typename: String? = null
            var onLiveEventError: GetLiveEventRecommendationsV2Query.OnLiveEventError? = null
            var onLiveEvent: GetLiveEventRecommendationsV2Query.OnLiveEvent? = null
            var onLiveEventVoD: GetLiveEventRecommendationsV2Query.OnLiveEventVoD? = null

            // This first pass only looks for __typename and leaves the other fields for the inline
            // adapters below.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The concrete type cannot be chosen without __typename, so parsing stops here with an
            // IllegalStateException.
            check(__typename != null) {
                "__typename was not found"
            }

            // Each check asks whether __typename is in the named type set. For example, __typename
            // "LiveEvent" makes only canBeOnLiveEvent true. Only OnLiveEvent then reads the
            // object, and onLiveEventError and onLiveEventVoD stay null.
            val canBeOnLiveEventError = possibleTypes("LiveEventError").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)
            if (canBeOnLiveEventError) {
                // Rewind moves the reader back to the start of the buffered entity object, so the
                // inline adapter sees every field, __typename included. This only works because
                // LiveEventV2 wrapped Entity with obj(true).
                reader.rewind()
                onLiveEventError = OnLiveEventError.fromJson(reader, customScalarAdapters)
            }

            val canBeOnLiveEvent = possibleTypes("LiveEvent").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)
            if (canBeOnLiveEvent) {
                reader.rewind()
                onLiveEvent = OnLiveEvent.fromJson(reader, customScalarAdapters)
            }

            val canBeOnLiveEventVoD = possibleTypes("LiveEventVoD").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)
            if (canBeOnLiveEventVoD) {
                reader.rewind()
                onLiveEventVoD = OnLiveEventVoD.fromJson(reader, customScalarAdapters)
            }

            // __typename cannot be null after the check above. Any inline part whose type did not
            // match stays null.
            return GetLiveEventRecommendationsV2Query.Entity(
                __typename = __typename!!,
                onLiveEventError = onLiveEventError,
                onLiveEvent = onLiveEvent,
                onLiveEventVoD = onLiveEventVoD,
            )
        }

        /**
         * Writes __typename and then lets each present inline part add its names and values to the
         * same entity object. The inline adapters do not begin an object of their own.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLiveEventRecommendationsV2Query.Entity) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // A null part means the type did not match when the object was read, so it contributes
            // no fields.
            if (value.onLiveEventError != null) {
                OnLiveEventError.toJson(writer, customScalarAdapters, value.onLiveEventError)
            }
            if (value.onLiveEvent != null) {
                OnLiveEvent.toJson(writer, customScalarAdapters, value.onLiveEvent)
            }
            if (value.onLiveEventVoD != null) {
                OnLiveEventVoD.toJson(writer, customScalarAdapters, value.onLiveEventVoD)
            }
        }

        private val RESPONSE_NAMES = listOf("__typename")
    }

    /**
     * Builds the LiveEvent view of an entity. All of its content beyond __typename comes from
     * DirectlyRelatedContentV2Fragment.
     */
    object OnLiveEvent : Adapter<GetLiveEventRecommendationsV2Query.OnLiveEvent> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLiveEventRecommendationsV2Query.OnLiveEvent {
            var __typename: String? = null
            var directlyRelatedContentV2Fragment: DirectlyRelatedContentV2Fragment? = null

            // Scans the entity object only to capture __typename.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Must rewind before the fragment adapter runs. Otherwise that adapter would start
            // after the fields already consumed by the loop above and would miss them.
            reader.rewind()
            val tmp_directlyRelatedContentV2Fragment = DirectlyRelatedContentV2FragmentImpl_ResponseAdapter.DirectlyRelatedContentV2Fragment.fromJson(reader, customScalarAdapters)

            directlyRelatedContentV2Fragment = tmp_directlyRelatedContentV2Fragment

            return GetLiveEventRecommendationsV2Query.OnLiveEvent(
                __typename = __typename!!,
                directlyRelatedContentV2Fragment = directlyRelatedContentV2Fragment!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLiveEventRecommendationsV2Query.OnLiveEvent) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            // The fragment adapter writes its own fields into the same entity object instead of a
            // nested one.
            DirectlyRelatedContentV2FragmentImpl_ResponseAdapter.DirectlyRelatedContentV2Fragment.toJson(writer, customScalarAdapters, value.directlyRelatedContentV2Fragment)
        }

        private val RESPONSE_NAMES = listOf("__typename")
    }

    /**
     * Builds the LiveEventError view. It follows the same read-__typename, rewind, delegate order
     * as OnLiveEvent, but uses LiveEventErrorV2Fragment.
     */
    object OnLiveEventError : Adapter<GetLiveEventRecommendationsV2Query.OnLiveEventError> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLiveEventRecommendationsV2Query.OnLiveEventError {
            var __typename: String? = null
            var liveEventErrorV2Fragment: LiveEventErrorV2Fragment? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Rewinds so LiveEventErrorV2Fragment reads the entity from its first field.
            reader.rewind()
            val tmp_liveEventErrorV2Fragment = LiveEventErrorV2FragmentImpl_ResponseAdapter.LiveEventErrorV2Fragment.fromJson(reader, customScalarAdapters)

            liveEventErrorV2Fragment = tmp_liveEventErrorV2Fragment

            return GetLiveEventRecommendationsV2Query.OnLiveEventError(
                __typename = __typename!!,
                liveEventErrorV2Fragment = liveEventErrorV2Fragment!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLiveEventRecommendationsV2Query.OnLiveEventError) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            LiveEventErrorV2FragmentImpl_ResponseAdapter.LiveEventErrorV2Fragment.toJson(writer, customScalarAdapters, value.liveEventErrorV2Fragment)
        }

        private val RESPONSE_NAMES = listOf("__typename")
    }

    /**
     * Builds the LiveEventVoD view. It uses the same DirectlyRelatedContentV2Fragment as
     * OnLiveEvent, so both types share one content model and differ only in __typename.
     */
    object OnLiveEventVoD : Adapter<GetLiveEventRecommendationsV2Query.OnLiveEventVoD> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLiveEventRecommendationsV2Query.OnLiveEventVoD {
            var __typename: String? = null
            var directlyRelatedContentV2Fragment: DirectlyRelatedContentV2Fragment? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Rewinds for the same reason as in OnLiveEvent, so the fragment sees the whole
            // object.
            reader.rewind()
            val tmp_directlyRelatedContentV2Fragment = DirectlyRelatedContentV2FragmentImpl_ResponseAdapter.DirectlyRelatedContentV2Fragment.fromJson(reader, customScalarAdapters)

            directlyRelatedContentV2Fragment = tmp_directlyRelatedContentV2Fragment

            return GetLiveEventRecommendationsV2Query.OnLiveEventVoD(
                __typename = __typename!!,
                directlyRelatedContentV2Fragment = directlyRelatedContentV2Fragment!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLiveEventRecommendationsV2Query.OnLiveEventVoD) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            DirectlyRelatedContentV2FragmentImpl_ResponseAdapter.DirectlyRelatedContentV2Fragment.toJson(writer, customScalarAdapters, value.directlyRelatedContentV2Fragment)
        }

        /**
         * Only __typename is matched here, because all other keys are left to the fragment adapter
         * after the rewind.
         */
        private val RESPONSE_NAMES = listOf("__typename")
    }
}

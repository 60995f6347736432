/*
 * Converts the directlyRelatedContent fragment between JSON and its model. The
 * DirectlyRelatedContentV2Fragment adapter reads a nullable list whose nullable elements go to
 * DirectlyRelatedContent. That adapter reads each element twice. A first pass finds __typename,
 * and then, for each type the name matches, the reader rewinds so the matching On* adapter can
 * read the same object from the start. Each On* adapter takes __typename itself and passes the
 * whole object to its fragment adapter. Writing follows the same path: __typename first, then
 * whichever branches are set.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

object DirectlyRelatedContentV2FragmentImpl_ResponseAdapter {
    object DirectlyRelatedContentV2Fragment : Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentV2Fragment> {
        /**
         * The when index 0 below refers to this single entry. Any other selectName result ends the
         * loop, so the reader must already be inside the enclosing object.
         */
        val RESPONSE_NAMES: List<String> = listOf("directlyRelatedContent")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentV2Fragment {
          // Stays null when the key is absent. A repeated key keeps the last value read.
          var _directlyRelatedContent: List<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentV2Fragment.DirectlyRelatedContent?>? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // Read the chain from right to left. The field may be null; otherwise it is a list
              // whose elements may each be null, and each non-null element is read by
              // DirectlyRelatedContent. The true passed to obj buffers the element so that adapter
              // can rewind. Example: [null, {"__typename":"LiveEvent"}] gives a two-item list
              // whose first item is null.
              0 -> _directlyRelatedContent =
                  DirectlyRelatedContent.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentV2Fragment(
            directlyRelatedContent = _directlyRelatedContent
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentV2Fragment,
        ) {
          // The name is written even when the list is null, because the outer nullable wrapper
          // then writes a JSON null instead of skipping the key.
          writer.name("directlyRelatedContent")
          DirectlyRelatedContent.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.directlyRelatedContent)
        }
      }

      object DirectlyRelatedContent : Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentV2Fragment.DirectlyRelatedContent> {
        /**
         * The first pass of fromJson looks only for this key. All other fields are left for the
         * per-type adapters, which read after a rewind.
         */
        val TYPENAME_KEY: List<String> = listOf("__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentV2Fragment.DirectlyRelatedContent {
          var __typename: String? = null
          loop@
          while (true) {
            when (reader.selectName(TYPENAME_KEY)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          // Without __typename no branch can be chosen, so reading fails here with an
          // IllegalStateException carrying the message below.
          check(__typename != null) {
            "__typename was not found"
          }
          // Each matching type re-reads the object from the start with its own adapter
          var onLiveEvent: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentV2Fragment.OnLiveEvent? = null
          // The three type checks are independent. With __typename "LiveEventVoD" only the third
          // branch runs, so onLiveEvent and onLiveEventError stay null. A name matching none of
          // the three leaves all three branches null.
          if (possibleTypes("LiveEvent").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
                customScalarAdapters.adapterContext, null)
              ) {
            // Going back to the start of the object relies on the buffering requested by obj(true)
            // in the list adapter above.
            reader.rewind()
            onLiveEvent = OnLiveEvent.fromJson(reader, customScalarAdapters)
          }
          var onLiveEventError: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentV2Fragment.OnLiveEventError? = null
          if (possibleTypes("LiveEventError").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
                customScalarAdapters.adapterContext, null)
              ) {
            reader.rewind()
            onLiveEventError = OnLiveEventError.fromJson(reader, customScalarAdapters)
          }
          var onLiveEventVoD: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentV2Fragment.OnLiveEventVoD? = null
          if (possibleTypes("LiveEventVoD").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
                customScalarAdapters.adapterContext, null)
              ) {
            reader.rewind()
            onLiveEventVoD = OnLiveEventVoD.fromJson(reader, customScalarAdapters)
          }
          // __typename is kept even when no branch matched, so callers can still tell which type
          // the response carried.
          return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentV2Fragment.DirectlyRelatedContent(
            __typename = __typename,
            onLiveEvent = onLiveEvent,
            onLiveEventError = onLiveEventError,
            onLiveEventVoD = onLiveEventVoD
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentV2Fragment.DirectlyRelatedContent,
        ) {
          // __typename comes first, and after it only the non-null branches are written, mirroring
          // the branches that fromJson filled.
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          if (value.onLiveEvent != null) {
            OnLiveEvent.toJson(writer, customScalarAdapters, value.onLiveEvent)
          }
          if (value.onLiveEventError != null) {
            OnLiveEventError.toJson(writer, customScalarAdapters, value.onLiveEventError)
          }
          if (value.onLiveEventVoD != null) {
            OnLiveEventVoD.toJson(writer, customScalarAdapters, value.onLiveEventVoD)
          }
        }
      }

      /**
       * Reads a LiveEvent element: __typename first, then the whole object again through
       * LiveEventV2Fragment.
       */
      object OnLiveEvent : Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentV2Fragment.OnLiveEvent> {
        val TYPENAME_KEY: List<String> = listOf("__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentV2Fragment.OnLiveEvent {
          var __typename: String? = null
          loop@
          while (true) {
            when (reader.selectName(TYPENAME_KEY)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          // The first pass has already consumed part of the object. Rewinding lets the fragment
          // adapter see every key, including those that pass skipped.
          reader.rewind()
          val liveEventV2Fragment = LiveEventV2FragmentImpl_ResponseAdapter.LiveEventV2Fragment.fromJson(reader, customScalarAdapters)
          // __typename!! throws NullPointerException if the key was absent. DirectlyRelatedContent
          // only calls this adapter after finding __typename, but a direct caller gets no such
          // check.
          return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentV2Fragment.OnLiveEvent(
            __typename = __typename!!,
            liveEventV2Fragment = liveEventV2Fragment
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentV2Fragment.OnLiveEvent,
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          // No beginObject is called here, so the fragment's fields go into the same JSON object
          // as __typename.
          LiveEventV2FragmentImpl_ResponseAdapter.LiveEventV2Fragment.toJson(writer, customScalarAdapters, value.liveEventV2Fragment)
        }
      }

      /**
       * Same two-pass read as OnLiveEvent, with the rest of the object handed to
       * LiveEventErrorV2Fragment.
       */
      object OnLiveEventError : Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentV2Fragment.OnLiveEventError> {
        val TYPENAME_KEY: List<String> = listOf("__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentV2Fragment.OnLiveEventError {
          var __typename: String? = null
          loop@
          while (true) {
            when (reader.selectName(TYPENAME_KEY)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          reader.rewind()
          val liveEventErrorV2Fragment =
              LiveEventErrorV2FragmentImpl_ResponseAdapter.LiveEventErrorV2Fragment.fromJson(reader, customScalarAdapters)
          return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentV2Fragment.OnLiveEventError(
            __typename = __typename!!,
            liveEventErrorV2Fragment = liveEventErrorV2Fragment
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentV2Fragment.OnLiveEventError,
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          LiveEventErrorV2FragmentImpl_ResponseAdapter.LiveEventErrorV2Fragment.toJson(writer, customScalarAdapters,
              value.liveEventErrorV2Fragment)
        }
      }

      /**
       * Same two-pass read as OnLiveEvent, with the rest of the object handed to
       * LiveEventVoDV2Fragment.
       */
      object OnLiveEventVoD : Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentV2Fragment.OnLiveEventVoD> {
        val TYPENAME_KEY: List<String> = listOf("__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentV2Fragment.OnLiveEventVoD {
          var __typename: String? = null
          loop@
          while (true) {
            when (reader.selectName(TYPENAME_KEY)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          reader.rewind()
          val liveEventVoDV2Fragment = LiveEventVoDV2FragmentImpl_ResponseAdapter.LiveEventVoDV2Fragment.fromJson(reader,
              customScalarAdapters)
          return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentV2Fragment.OnLiveEventVoD(
            __typename = __typename!!,
            liveEventVoDV2Fragment = liveEventVoDV2Fragment
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.DirectlyRelatedContentV2Fragment.OnLiveEventVoD,
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          // The fragment's fields are written into the current object, after __typename.
          LiveEventVoDV2FragmentImpl_ResponseAdapter.LiveEventVoDV2Fragment.toJson(writer, customScalarAdapters, value.liveEventVoDV2Fragment)
        }
      }
}

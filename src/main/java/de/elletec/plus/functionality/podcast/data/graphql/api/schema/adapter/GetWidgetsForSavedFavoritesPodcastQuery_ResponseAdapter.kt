/*
 * Converts the JSON response of the saved-favourites podcast query into its Kotlin model and back,
 * with one adapter object per nested selection, each parsing fields into local variables and then
 * building the model. Data reads the two top-level fields. SavedFavoriteWidget and Element first
 * read only `__typename`, rewind the buffered object, and re-read it with OnPodcast or OnPodcast1
 * when the type matches "Podcast". FirstFreeEpisode likewise rewinds so the shared Episode
 * fragment adapter can parse the same object. On writing, the wrappers from `obj()` open and close
 * each object, so the nested adapters only emit names and values, and a matched inline fragment or
 * the Episode fragment writes into its parent's object.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetWidgetsForSavedFavoritesPodcastQuery
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.Episode
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.EpisodeImpl_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MediaTier_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MediaType_ResponseAdapter

/**
 * The nested adapters refer to each other by name, so parsing recurses from Data down to Custom
 * and OnPodcast1 with the same reader and CustomScalarAdapters.
 */
object GetWidgetsForSavedFavoritesPodcastQuery_ResponseAdapter {

    object Data : Adapter<GetWidgetsForSavedFavoritesPodcastQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWidgetsForSavedFavoritesPodcastQuery.Data {
            // Each local stays null until its key is seen, so a field absent from the JSON is
            // detectable when the model is built.
            var _savedFavoriteWidgets: List<GetWidgetsForSavedFavoritesPodcastQuery.SavedFavoriteWidget?>? = null
            var _getFavoritesV3: GetWidgetsForSavedFavoritesPodcastQuery.GetFavoritesV3? = null
    
            while (true) {
              // selectName gives the position of the current field name in RESPONSE_KEYS, and any
              // other result ends the loop, so fields may arrive in any order.
              when (reader.selectName(RESPONSE_KEYS)) {
                // The list must be present but its items may be null; `obj(true)` buffers each
                // item because SavedFavoriteWidget rewinds the reader after reading `__typename`.
                0 -> _savedFavoriteWidgets = SavedFavoriteWidget.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
                1 -> _getFavoritesV3 = GetFavoritesV3.obj().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
    
            // Both fields are required: if either key was missing, `!!` throws a
            // NullPointerException rather than building a partial model.
            return GetWidgetsForSavedFavoritesPodcastQuery.Data(
              savedFavoriteWidgets = _savedFavoriteWidgets!!,
              getFavoritesV3 = _getFavoritesV3!!
            )
          }
    
        /**
         * Writes only names and values; the enclosing object is opened and closed by the caller or
         * by an `obj()` wrapper, and the keys are written in the same order as RESPONSE_KEYS.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWidgetsForSavedFavoritesPodcastQuery.Data) {
            writer.name("savedFavoriteWidgets")
            SavedFavoriteWidget.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.savedFavoriteWidgets)
            writer.name("getFavoritesV3")
            GetFavoritesV3.obj().toJson(writer, customScalarAdapters, value.getFavoritesV3)
        }
      
    
        /**
         * The position of each name here is the index matched in the `when` of fromJson, so
         * reordering this list without the branches would assign values to the wrong fields.
         */
        private val RESPONSE_KEYS = listOf("savedFavoriteWidgets", "getFavoritesV3")
    }

    /**
     * Adapter for a polymorphic widget: it keeps `__typename` and fills `onPodcast` only when that
     * type name matches "Podcast"; for any other type name, `onPodcast` stays null.
     */
    object SavedFavoriteWidget : Adapter<GetWidgetsForSavedFavoritesPodcastQuery.SavedFavoriteWidget> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWidgetsForSavedFavoritesPodcastQuery.SavedFavoriteWidget {
    
            var _onPodcast: GetWidgetsForSavedFavoritesPodcastQuery.OnPodcast? = null
    
            // Discriminator
            var __typename: String? = null
    
            // Only `__typename` is listed, so this first pass reads the type name and ignores the
            // widget's other fields.
            while (true) {
              when (reader.selectName(RESPONSE_KEYS)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
    
            // The type name is mandatory; without it, parsing fails with an IllegalStateException
            // carrying this message.
            check(__typename != null) {
              "__typename was not found"
            }
            // For example, `__typename` "Podcast" evaluates to true and the podcast fields are
            // parsed, while any other name skips that step.
            if (possibleTypes("Podcast").evaluate(customScalarAdapters.adapterContext.variables(), __typename!!, customScalarAdapters.adapterContext, null)) {
               // The rewind returns to the start of the same object so OnPodcast can read the
               // fields the first pass skipped; it depends on the item having been buffered with
               // `obj(true)` by the caller.
               reader.rewind()
               _onPodcast = OnPodcast.fromJson(reader, customScalarAdapters) 
            }
            return GetWidgetsForSavedFavoritesPodcastQuery.SavedFavoriteWidget(
              __typename = __typename!!,
              onPodcast = _onPodcast
            )
          }
    
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWidgetsForSavedFavoritesPodcastQuery.SavedFavoriteWidget) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, 
            value.__typename
            )
            // The podcast fields are written into the same JSON object right after `__typename`,
            // so the output is one flat object as in the response.
            if (value.onPodcast != null) { OnPodcast.toJson(writer, customScalarAdapters, value.onPodcast) }
        }
      
      
    
        private val RESPONSE_KEYS = listOf("__typename")
    }

    /**
     * Parses the fields a Podcast widget carries; it reads from the rewound widget object, so
     * `__typename` is among the names it meets.
     */
    object OnPodcast : Adapter<GetWidgetsForSavedFavoritesPodcastQuery.OnPodcast> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWidgetsForSavedFavoritesPodcastQuery.OnPodcast {
            var _description: String? = null
            var _id: String? = null
            var _image: GetWidgetsForSavedFavoritesPodcastQuery.Image? = null
            var _firstFreeEpisode: GetWidgetsForSavedFavoritesPodcastQuery.FirstFreeEpisode? = null
            var _publisher: String? = null
            var _title: String? = null
            var _type: MediaType? = null
            var _mediaTier: MediaTier? = null
    
            // Each index matches RESPONSE_KEYS below, for example "title" at position 5 goes to
            // `_title` and "mediaTier" at position 7 to `_mediaTier`.
            while (true) {
              when (reader.selectName(RESPONSE_KEYS)) {
                0 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _image = Image.obj().nullable().fromJson(reader, customScalarAdapters)
                // Buffered because FirstFreeEpisode rewinds its object to pass it to the Episode
                // fragment adapter; the whole value may also be null.
                3 -> _firstFreeEpisode = FirstFreeEpisode.obj(true).nullable().fromJson(reader, customScalarAdapters)
                4 -> _publisher = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                // Enum values are mapped by the shared MediaType and MediaTier adapters.
                6 -> _type = MediaType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                7 -> _mediaTier = MediaTier_ResponseAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
    
            // description, id, title, type and mediaTier are required and throw if absent, while
            // image, firstFreeEpisode and publisher may be null.
            return GetWidgetsForSavedFavoritesPodcastQuery.OnPodcast(
              description = _description!!,
              id = _id!!,
              image = _image,
              firstFreeEpisode = _firstFreeEpisode,
              publisher = _publisher,
              title = _title!!,
              type = _type!!,
              mediaTier = _mediaTier!!
            )
          }
    
        /**
         * Nullable fields are still written under their key, with a null value when unset, so
         * every key in RESPONSE_KEYS appears in the output.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWidgetsForSavedFavoritesPodcastQuery.OnPodcast) {
            writer.name("description")
            StringAdapter.toJson(writer, customScalarAdapters, 
            value.description
            )
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, 
            value.id
            )
            writer.name("image")
            Image.obj().nullable().toJson(writer, customScalarAdapters, value.image)
            writer.name("firstFreeEpisode")
            FirstFreeEpisode.obj(true).nullable().toJson(writer, customScalarAdapters, value.firstFreeEpisode)
            writer.name("publisher")
            NullableStringAdapter.toJson(writer, customScalarAdapters, 
            value.publisher
            )
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, 
            value.title
            )
            writer.name("type")
            MediaType_ResponseAdapter.toJson(writer, customScalarAdapters, 
            value.type
            )
            writer.name("mediaTier")
            MediaTier_ResponseAdapter.toJson(writer, customScalarAdapters, 
            value.mediaTier
            )
        }
      
      
    
        private val RESPONSE_KEYS = listOf("description", "id", "image", "firstFreeEpisode", "publisher", "title", "type", "mediaTier")
    }

    /**
     * The image object has a single, possibly null, `custom` entry.
     */
    object Image : Adapter<GetWidgetsForSavedFavoritesPodcastQuery.Image> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWidgetsForSavedFavoritesPodcastQuery.Image {
            var _custom: GetWidgetsForSavedFavoritesPodcastQuery.Custom? = null
    
            while (true) {
              when (reader.selectName(RESPONSE_KEYS)) {
                0 -> _custom = Custom.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
    
            return GetWidgetsForSavedFavoritesPodcastQuery.Image(
              custom = _custom
            )
          }
    
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWidgetsForSavedFavoritesPodcastQuery.Image) {
            writer.name("custom")
            Custom.obj().nullable().toJson(writer, customScalarAdapters, value.custom)
        }
      
    
        private val RESPONSE_KEYS = listOf("custom")
    }

    /**
     * Reads the alternative text and address of a custom image.
     */
    object Custom : Adapter<GetWidgetsForSavedFavoritesPodcastQuery.Custom> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWidgetsForSavedFavoritesPodcastQuery.Custom {
            var _altText: String? = null
            var _url: String? = null
    
            while (true) {
              when (reader.selectName(RESPONSE_KEYS)) {
                0 -> _altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
    
            // `url` is required and throws when missing, whereas `altText` may be null.
            return GetWidgetsForSavedFavoritesPodcastQuery.Custom(
              altText = _altText,
              url = _url!!
            )
          }
    
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWidgetsForSavedFavoritesPodcastQuery.Custom) {
            writer.name("altText")
            NullableStringAdapter.toJson(writer, customScalarAdapters, 
            value.altText
            )
            writer.name("url")
            StringAdapter.toJson(writer, customScalarAdapters, 
            value.url
            )
        }
      
      
    
        private val RESPONSE_KEYS = listOf("altText", "url")
    }

    /**
     * Combines the `__typename` of the first free episode with the fields of the Episode fragment,
     * both read from one buffered object.
     */
    object FirstFreeEpisode : Adapter<GetWidgetsForSavedFavoritesPodcastQuery.FirstFreeEpisode> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWidgetsForSavedFavoritesPodcastQuery.FirstFreeEpisode {
    
            
            var _typename: String? = null
            // Unlike the polymorphic adapters, there is no `check` here, so a missing `__typename`
            // surfaces later as a NullPointerException from `!!`.
            while (true) {
              when (reader.selectName(RESPONSE_KEYS)) {
                0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // Rewinding lets the fragment adapter read the whole episode object from its start,
            // including the fields skipped above.
            reader.rewind()
    
    
            // Parsing of the episode fields is delegated to the generated fragment adapter, so
            // changes to those fields belong in the fragment rather than here.
            val episodeFragment: Episode = EpisodeImpl_ResponseAdapter.Episode.fromJson(reader, customScalarAdapters)
    
            return GetWidgetsForSavedFavoritesPodcastQuery.FirstFreeEpisode(
              __typename = _typename!!,
              episode = episodeFragment
            )
          }
    
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWidgetsForSavedFavoritesPodcastQuery.FirstFreeEpisode) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, 
            value.__typename
            )
      
            // The fragment's fields are written into the same object after `__typename`, without
            // opening a nested object.
            EpisodeImpl_ResponseAdapter.Episode.toJson(writer, customScalarAdapters, value.episode)
        }
      
      
    
        private val RESPONSE_KEYS = listOf("__typename")
    }

    /**
     * Wraps the second top-level result, whose only content is the optional elements list.
     */
    object GetFavoritesV3 : Adapter<GetWidgetsForSavedFavoritesPodcastQuery.GetFavoritesV3> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWidgetsForSavedFavoritesPodcastQuery.GetFavoritesV3 {
            var _elements: List<GetWidgetsForSavedFavoritesPodcastQuery.Element?>? = null
    
            while (true) {
              when (reader.selectName(RESPONSE_KEYS)) {
                // Unlike savedFavoriteWidgets, both the list and its items may be null; items are
                // buffered because Element rewinds.
                0 -> _elements = Element.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
    
            // A missing `elements` key is allowed and yields a model with null elements.
            return GetWidgetsForSavedFavoritesPodcastQuery.GetFavoritesV3(
              elements = _elements
            )
          }
    
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWidgetsForSavedFavoritesPodcastQuery.GetFavoritesV3) {
            writer.name("elements")
            Element.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.elements)
        }
      
    
        private val RESPONSE_KEYS = listOf("elements")
    }

    /**
     * Same discriminator pattern as SavedFavoriteWidget, but a matching "Podcast" type fills the
     * smaller OnPodcast1 selection.
     */
    object Element : Adapter<GetWidgetsForSavedFavoritesPodcastQuery.Element> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWidgetsForSavedFavoritesPodcastQuery.Element {
    
            var _onPodcast: GetWidgetsForSavedFavoritesPodcastQuery.OnPodcast1? = null
    
            // Discriminator
            var __typename: String? = null
    
            while (true) {
              when (reader.selectName(RESPONSE_KEYS)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
    
            check(__typename != null) {
              "__typename was not found"
            }
            // Only a type name matching "Podcast" triggers the second pass; other element types
            // keep just `__typename`.
            if (possibleTypes("Podcast").evaluate(customScalarAdapters.adapterContext.variables(), __typename!!, customScalarAdapters.adapterContext, null)) {
               reader.rewind()
               _onPodcast = OnPodcast1.fromJson(reader, customScalarAdapters) 
            }
            return GetWidgetsForSavedFavoritesPodcastQuery.Element(
              __typename = __typename!!,
              onPodcast = _onPodcast
            )
          }
    
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWidgetsForSavedFavoritesPodcastQuery.Element) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, 
            value.__typename
            )
            // When present, the id and notification flag are merged into the element's object
            // after `__typename`.
            if (value.onPodcast != null) { OnPodcast1.toJson(writer, customScalarAdapters, value.onPodcast) }
        }
      
      
    
        private val RESPONSE_KEYS = listOf("__typename")
    }

    /**
     * Reads the favourite's id and whether notifications are enabled.
     */
    object OnPodcast1 : Adapter<GetWidgetsForSavedFavoritesPodcastQuery.OnPodcast1> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWidgetsForSavedFavoritesPodcastQuery.OnPodcast1 {
            var _id: String? = null
            var _getsNotified: Boolean? = null
    
            while (true) {
              when (reader.selectName(RESPONSE_KEYS)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _getsNotified = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
    
            // `id` is required, while a missing or null `getsNotified` leaves the flag null
            // instead of defaulting to false.
            return GetWidgetsForSavedFavoritesPodcastQuery.OnPodcast1(
              id = _id!!,
              getsNotified = _getsNotified
            )
          }
    
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWidgetsForSavedFavoritesPodcastQuery.OnPodcast1) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, 
            value.id
            )
            writer.name("getsNotified")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, 
            value.getsNotified
            )
        }
      
      
    
        private val RESPONSE_KEYS = listOf("id", "getsNotified")
    }
}

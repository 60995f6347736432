/*
 * Converts between GraphQL response JSON and the TeaserLiveEvent data classes, one field at a
 * time. The top-level adapter handles the fourteen fields of the live event and passes the nested
 * images object to the Images adapter. That adapter in turn passes each artwork object to the
 * ArtworkPortrait or ArtworkLandscape adapter. Each fromJson collects values into local variables
 * in a name-matching loop and builds the data class once the loop ends. Each toJson writes the
 * same names in a fixed order but does not open or close an enclosing object itself.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.adapter.KotlinxInstantAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EventCategory
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.EventCategory_ResponseAdapter
import kotlinx.datetime.Instant

public object TeaserLiveEventImpl_ResponseAdapter {
  public object TeaserLiveEvent : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveEvent> {
    /**
     * A name's position in this list is the index selectName returns, so the list must match the
     * branches of the when in fromJson. For example, "ageRating" sits at position 6, so a key of
     * that name yields 6 and is read with IntAdapter. Reordering or inserting a name without
     * renumbering the branches would send values to the wrong field.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "contentId", "title", "titlePress", "liveEventDescription", "streamStart", "ageRating", "availableUntil", "displayStreamStart", "streamEnd", "eventCategory", "eventSubCategory", "requiredPermission", "images")

    /**
     * Accepts the object's members in any order; if a key appears twice, the later value wins
     * because each branch simply reassigns its variable.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveEvent {
      // Every local starts as null so that a key that never appears can be detected by the
      // non-null assertions at the end.
      var id: String? = null
      var contentId: String? = null
      var title: String? = null
      var titlePress: String? = null
      var liveEventDescription: String? = null
      var streamStart: Instant? = null
      var ageRating: Int? = null
      var availableUntil: Instant? = null
      var displayStreamStart: Instant? = null
      var streamEnd: Instant? = null
      var eventCategory: EventCategory? = null
      var eventSubCategory: String? = null
      var requiredPermission: String? = null
      var images: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveEvent.Images? = null
      // Keeps reading until selectName returns an index outside 0..13, which takes the else branch
      // and leaves the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> contentId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> titlePress = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> liveEventDescription = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> streamStart = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          6 -> ageRating = IntAdapter.fromJson(reader, customScalarAdapters)
          7 -> availableUntil = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          8 -> displayStreamStart = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          9 -> streamEnd = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          // The enum value is decoded by the shared EventCategory adapter rather than by a plain
          // string adapter.
          10 -> eventCategory = EventCategory_ResponseAdapter.fromJson(reader, customScalarAdapters)
          11 -> eventSubCategory = StringAdapter.fromJson(reader, customScalarAdapters)
          12 -> requiredPermission = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() wraps the Images adapter so the nested JSON object is opened and closed around
          // its fields, because Images.fromJson itself only reads the members.
          13 -> images = Images.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All fourteen fields are required. If any key never appeared, its variable is still null
      // and the matching !! throws NullPointerException. A response missing images, for example,
      // fails here instead of producing a partial object.
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveEvent(id!!, contentId!!, title!!, titlePress!!, liveEventDescription!!, streamStart!!,
          ageRating!!, availableUntil!!, displayStreamStart!!, streamEnd!!, eventCategory!!, eventSubCategory!!,
          requiredPermission!!, images!!)
    }

    /**
     * Writes the fields as name/value pairs in the order of RESPONSE_NAMES. The caller must
     * already have opened the enclosing JSON object, since no beginObject or endObject call is
     * made here.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveEvent,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("contentId")
      StringAdapter.toJson(writer, customScalarAdapters, value.contentId)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("titlePress")
      StringAdapter.toJson(writer, customScalarAdapters, value.titlePress)
      writer.name("liveEventDescription")
      StringAdapter.toJson(writer, customScalarAdapters, value.liveEventDescription)
      writer.name("streamStart")
      // Times go through KotlinxInstantAdapter in both directions, so the written form is the one
      // fromJson reads back.
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.streamStart)
      writer.name("ageRating")
      IntAdapter.toJson(writer, customScalarAdapters, value.ageRating)
      writer.name("availableUntil")
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.availableUntil)
      writer.name("displayStreamStart")
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.displayStreamStart)
      writer.name("streamEnd")
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.streamEnd)
      writer.name("eventCategory")
      EventCategory_ResponseAdapter.toJson(writer, customScalarAdapters, value.eventCategory)
      writer.name("eventSubCategory")
      StringAdapter.toJson(writer, customScalarAdapters, value.eventSubCategory)
      writer.name("requiredPermission")
      StringAdapter.toJson(writer, customScalarAdapters, value.requiredPermission)
      writer.name("images")
      Images.obj().toJson(writer, customScalarAdapters, value.images)
    }
  }

  /**
   * Adapter for the nested images object; unlike the parent, both of its fields may be absent or
   * null.
   */
  public object Images : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveEvent.Images> {
    private val RESPONSE_NAMES: List<String> = listOf("artworkPortrait", "artworkLandscape")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveEvent.Images {
      var artworkPortrait: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveEvent.ArtworkPortrait? = null
      var artworkLandscape: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveEvent.ArtworkLandscape? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns an explicit JSON null into a null field, and obj() handles the nested
          // object when one is present.
          0 -> artworkPortrait = ArtworkPortrait.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> artworkLandscape = ArtworkLandscape.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No assertions here: a key that never appeared simply stays null in the result.
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveEvent.Images(artworkPortrait, artworkLandscape)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveEvent.Images,
    ) {
      writer.name("artworkPortrait")
      // Writing uses the same obj().nullable() wrapper as reading, so a null artwork takes the
      // same path out as it does in.
      ArtworkPortrait.obj().nullable().toJson(writer, customScalarAdapters, value.artworkPortrait)
      writer.name("artworkLandscape")
      ArtworkLandscape.obj().nullable().toJson(writer, customScalarAdapters, value.artworkLandscape)
    }
  }

  /**
   * Reads the single optional url of a portrait artwork; an object without a url key gives
   * ArtworkPortrait(null).
   */
  public object ArtworkPortrait : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveEvent.ArtworkPortrait> {
    private val RESPONSE_NAMES: List<String> = listOf("url")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveEvent.ArtworkPortrait {
      var url: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveEvent.ArtworkPortrait(url)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveEvent.ArtworkPortrait,
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Same shape as the portrait adapter, kept separate because it builds the distinct
   * ArtworkLandscape type.
   */
  public object ArtworkLandscape : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveEvent.ArtworkLandscape> {
    private val RESPONSE_NAMES: List<String> = listOf("url")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveEvent.ArtworkLandscape {
      var url: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveEvent.ArtworkLandscape(url)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveEvent.ArtworkLandscape,
    ) {
      // The url name is written even when the value is null, and the null itself is passed to
      // NullableStringAdapter.
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}

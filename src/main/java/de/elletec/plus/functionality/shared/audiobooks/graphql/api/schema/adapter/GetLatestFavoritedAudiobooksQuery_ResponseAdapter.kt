/*
 * Converts the JSON response of the latest-favorited-audiobooks query into Kotlin objects and
 * back. Data reads the single root list and passes each element to LatestFavoritedAudiobooksV2.
 * That adapter reads only __typename, picks the inline fragments whose type matches, and rewinds
 * the reader so each matching fragment adapter reads the same object again from its start.
 * OnPrhAudiobook and OnDeezerAudiobook rewind once more and hand the object's fields to the teaser
 * fragment adapters. Writing follows the same order: __typename first, then the fields of each
 * non-null fragment into the same JSON object.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter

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
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.GetLatestFavoritedAudiobooksQuery
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DeezerAudiobookTeaser
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DeezerAudiobookTeaserImpl_ResponseAdapter
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PrhAudiobookTeaser
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PrhAudiobookTeaserImpl_ResponseAdapter

public object GetLatestFavoritedAudiobooksQuery_ResponseAdapter {
  public object Data : Adapter<GetLatestFavoritedAudiobooksQuery.Data> {
    /**
     * selectName returns the index of a name in this list, so 0 means latestFavoritedAudiobooksV2
     * and any other result ends the loop.
     */
    private val RESPONSE_NAMES: List<String> = listOf("latestFavoritedAudiobooksV2")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLatestFavoritedAudiobooksQuery.Data {
      var _latestFavoritedAudiobooksV2: List<GetLatestFavoritedAudiobooksQuery.LatestFavoritedAudiobooksV2?>?
          = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list itself must be present, but its elements may be null. obj(true) buffers each
          // element object, which the rewind() calls in the element adapters depend on.
          0 -> _latestFavoritedAudiobooksV2 =
              LatestFavoritedAudiobooksV2.obj(true).nullable().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // The !! throws a NullPointerException when the response has no latestFavoritedAudiobooksV2
      // key.
      return GetLatestFavoritedAudiobooksQuery.Data(
        latestFavoritedAudiobooksV2 = _latestFavoritedAudiobooksV2!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLatestFavoritedAudiobooksQuery.Data,
    ) {
      // Only the name and value are written here; the enclosing object braces are not written by
      // this method.
      writer.name("latestFavoritedAudiobooksV2")
      LatestFavoritedAudiobooksV2.obj(true).nullable().list().toJson(writer, customScalarAdapters,
          value.latestFavoritedAudiobooksV2)
    }
  }

  public object LatestFavoritedAudiobooksV2 : Adapter<GetLatestFavoritedAudiobooksQuery.LatestFavoritedAudiobooksV2> {
    /**
     * Only __typename is matched at this level, because every other field is read by the fragment
     * adapters after a rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLatestFavoritedAudiobooksQuery.LatestFavoritedAudiobooksV2 {
      var _typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename stops parsing with an IllegalStateException, because fragment
      // selection below depends on it.
      check(_typename != null) {
        "__typename was not found"
      }
      val __typename: String = _typename

      // Each inline fragment is read again from the start of the object when its type matches
      val _onPrhAudiobook: GetLatestFavoritedAudiobooksQuery.OnPrhAudiobook? =
          if (possibleTypes("PrhAudiobook").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
          null)) {
        // The name loop above has already consumed the object, so the reader must return to its
        // start before the fragment adapter reads it.
        reader.rewind()
        OnPrhAudiobook.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      val _onDeezerAudiobook: GetLatestFavoritedAudiobooksQuery.OnDeezerAudiobook? =
          if (possibleTypes("DeezerAudiobook").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
          null)) {
        reader.rewind()
        OnDeezerAudiobook.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      return GetLatestFavoritedAudiobooksQuery.LatestFavoritedAudiobooksV2(
        onPrhAudiobook = _onPrhAudiobook,
        onDeezerAudiobook = _onDeezerAudiobook,
        __typename = __typename
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLatestFavoritedAudiobooksQuery.LatestFavoritedAudiobooksV2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Each non-null fragment writes its own fields into the same object that holds the
      // __typename written above.
      if (value.onPrhAudiobook != null) {
        OnPrhAudiobook.toJson(writer, customScalarAdapters, value.onPrhAudiobook)
      }
      if (value.onDeezerAudiobook != null) {
        OnDeezerAudiobook.toJson(writer, customScalarAdapters, value.onDeezerAudiobook)
      }
    }
  }

  public object OnPrhAudiobook : Adapter<GetLatestFavoritedAudiobooksQuery.OnPrhAudiobook> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLatestFavoritedAudiobooksQuery.OnPrhAudiobook {
      var _typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The rewind lets the teaser adapter read every field of the object that the __typename loop
      // has already gone past.
      reader.rewind()
      val prhAudiobookTeaser: PrhAudiobookTeaser =
          PrhAudiobookTeaserImpl_ResponseAdapter.PrhAudiobookTeaser.fromJson(reader,
          customScalarAdapters)

      // The !! throws a NullPointerException when __typename is missing; the parent adapter has
      // already checked for it before calling here.
      return GetLatestFavoritedAudiobooksQuery.OnPrhAudiobook(
        __typename = _typename!!,
        prhAudiobookTeaser = prhAudiobookTeaser
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLatestFavoritedAudiobooksQuery.OnPrhAudiobook,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      PrhAudiobookTeaserImpl_ResponseAdapter.PrhAudiobookTeaser.toJson(writer, customScalarAdapters, value.prhAudiobookTeaser)}
  }

  public object OnDeezerAudiobook : Adapter<GetLatestFavoritedAudiobooksQuery.OnDeezerAudiobook> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLatestFavoritedAudiobooksQuery.OnDeezerAudiobook {
      var _typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // As with the PRH branch, the object is read again from its start so the Deezer teaser
      // adapter sees all of its fields.
      reader.rewind()
      val deezerAudiobookTeaser: DeezerAudiobookTeaser =
          DeezerAudiobookTeaserImpl_ResponseAdapter.DeezerAudiobookTeaser.fromJson(reader, customScalarAdapters)

      return GetLatestFavoritedAudiobooksQuery.OnDeezerAudiobook(
        __typename = _typename!!,
        deezerAudiobookTeaser = deezerAudiobookTeaser
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLatestFavoritedAudiobooksQuery.OnDeezerAudiobook,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      DeezerAudiobookTeaserImpl_ResponseAdapter.DeezerAudiobookTeaser.toJson(writer,
          customScalarAdapters, value.deezerAudiobookTeaser)}
  }
}

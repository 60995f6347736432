/*
 * Turns the JSON response of the continue-listening teasers query into
 * GetAudiobooksContinueListeningTeasersQuery model objects, and writes those objects back as JSON.
 * Parsing goes down one adapter per nesting level: Data reads audiobooksFeed, AudiobooksFeed reads
 * content, and Content reads the teaserLists array. Each list entry and each continueTeasers entry
 * is then routed by its __typename to the inline-fragment adapters further down. TeaserList and
 * ContinueTeaser are wrapped with obj(true), which buffers each object so the fragment adapters
 * can rewind and read the same fields again from the start. Writing walks the same tree and emits
 * fragment fields only for fragments that are set.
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
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.GetAudiobooksContinueListeningTeasersQuery
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DeezerAudiobookTeaserImpl_ResponseAdapter
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PrhAudiobookTeaserImpl_ResponseAdapter

object GetAudiobooksContinueListeningTeasersQuery_ResponseAdapter {
  /**
   * Root adapter. If the response has no audiobooksFeed, the !! in fromJson throws a
   * NullPointerException instead of returning a Data.
   */
  object Data : Adapter<GetAudiobooksContinueListeningTeasersQuery.Data> {
    /**
     * The order of names here must match the when branches, because selectName returns the
     * position of the matched name; here audiobooksFeed is 0.
     */
    private val RESPONSE_NAMES: List<String> = listOf("audiobooksFeed")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAudiobooksContinueListeningTeasersQuery.Data {
      var _audiobooksFeed: GetAudiobooksContinueListeningTeasersQuery.AudiobooksFeed? = null
      // Reads field names until selectName gives an index outside the list. A repeated
      // audiobooksFeed key overwrites the earlier value, so the last one wins.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The obj() wrapper consumes the nested object's braces, so AudiobooksFeed.fromJson only
          // has to handle the fields inside.
          0 -> _audiobooksFeed =
              AudiobooksFeed.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetAudiobooksContinueListeningTeasersQuery.Data(
        audiobooksFeed = _audiobooksFeed!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAudiobooksContinueListeningTeasersQuery.Data,
    ) {
      // No braces are written here; the obj() wrapper around this adapter supplies them, just as
      // obj() does for AudiobooksFeed on the next line.
      writer.name("audiobooksFeed")
      AudiobooksFeed.obj().toJson(writer, customScalarAdapters, value.audiobooksFeed)
    }
  }

  object AudiobooksFeed : Adapter<GetAudiobooksContinueListeningTeasersQuery.AudiobooksFeed> {
    private val RESPONSE_NAMES: List<String> = listOf("content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAudiobooksContinueListeningTeasersQuery.AudiobooksFeed {
      var _content: GetAudiobooksContinueListeningTeasersQuery.Content? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _content = Content.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // content is required; if it is missing, the !! fails with a NullPointerException.
      return GetAudiobooksContinueListeningTeasersQuery.AudiobooksFeed(
        content = _content!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAudiobooksContinueListeningTeasersQuery.AudiobooksFeed,
    ) {
      writer.name("content")
      Content.obj().toJson(writer, customScalarAdapters, value.content)
    }
  }

  object Content : Adapter<GetAudiobooksContinueListeningTeasersQuery.Content> {
    private val RESPONSE_NAMES: List<String> = listOf("teaserLists")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAudiobooksContinueListeningTeasersQuery.Content {
      var _teaserLists: List<GetAudiobooksContinueListeningTeasersQuery.TeaserList?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // teaserLists must be an array, but any element may be null. For [null, {...}] the
          // result is a two-element list whose first entry is null. Non-null elements go through a
          // buffered object adapter so that TeaserList.fromJson can rewind.
          0 -> _teaserLists = TeaserList.obj(true).nullable().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetAudiobooksContinueListeningTeasersQuery.Content(
        teaserLists = _teaserLists!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAudiobooksContinueListeningTeasersQuery.Content,
    ) {
      writer.name("teaserLists")
      // Writing uses the same adapter chain, so null entries come out as JSON null and the other
      // entries as buffered objects.
      TeaserList.obj(true).nullable().list().toJson(writer, customScalarAdapters,
          value.teaserLists)
    }
  }

  /**
   * Reads one teaser list entry. It keeps its __typename and fills the
   * ContinueAudiobooksTeaserList fragment only when the type matches.
   */
  object TeaserList : Adapter<GetAudiobooksContinueListeningTeasersQuery.TeaserList> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAudiobooksContinueListeningTeasersQuery.TeaserList {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every entry must carry __typename, because the fragment is chosen by it. Without it,
      // parsing stops with an IllegalStateException.
      if (_typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      var _onContinueAudiobooksTeaserList: GetAudiobooksContinueListeningTeasersQuery.OnContinueAudiobooksTeaserList? = null
      // For any __typename other than ContinueAudiobooksTeaserList, onContinueAudiobooksTeaserList
      // stays null and only the type name is kept.
      if (possibleTypes("ContinueAudiobooksTeaserList").evaluate(
          customScalarAdapters.adapterContext.variables(), _typename, customScalarAdapters.adapterContext, null)) {
        // The name loop above has already consumed the object's fields. The buffered reader is
        // reset to the object's start so the fragment adapter can read id, title and
        // continueTeasers.
        reader.rewind()
        _onContinueAudiobooksTeaserList = OnContinueAudiobooksTeaserList.fromJson(reader,
            customScalarAdapters)
      }
      return GetAudiobooksContinueListeningTeasersQuery.TeaserList(
        __typename = _typename,
        onContinueAudiobooksTeaserList = _onContinueAudiobooksTeaserList
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAudiobooksContinueListeningTeasersQuery.TeaserList,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are added to the same JSON object right after __typename, not nested under
      // a key of their own.
      if (value.onContinueAudiobooksTeaserList != null) {
        OnContinueAudiobooksTeaserList.toJson(writer, customScalarAdapters,
            value.onContinueAudiobooksTeaserList)
      }
    }
  }

  object OnContinueAudiobooksTeaserList :
      Adapter<GetAudiobooksContinueListeningTeasersQuery.OnContinueAudiobooksTeaserList> {
    /**
     * Index 0 is id, 1 is title and 2 is continueTeasers, matching the when branches below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "continueTeasers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAudiobooksContinueListeningTeasersQuery.OnContinueAudiobooksTeaserList {
      var _id: String? = null
      var _title: String? = null
      var _continueTeasers: List<GetAudiobooksContinueListeningTeasersQuery.ContinueTeaser?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // continueTeasers may be absent or null, and so may each of its entries. Entries are
          // buffered so that ContinueTeaser can rewind while choosing its fragment.
          2 -> _continueTeasers =
              ContinueTeaser.obj(true).nullable().list().nullable().fromJson(reader,
                  customScalarAdapters)
          else -> break
        }
      }
      // id and title are required, so a missing one throws a NullPointerException from !!.
      // continueTeasers is passed on even when null.
      return GetAudiobooksContinueListeningTeasersQuery.OnContinueAudiobooksTeaserList(
        id = _id!!,
        title = _title!!,
        continueTeasers = _continueTeasers
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAudiobooksContinueListeningTeasersQuery.OnContinueAudiobooksTeaserList,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("continueTeasers")
      ContinueTeaser.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.continueTeasers)
    }
  }

  /**
   * Reads one continue teaser and fills whichever of the PrhAudiobook and DeezerAudiobook
   * fragments its __typename matches.
   */
  object ContinueTeaser : Adapter<GetAudiobooksContinueListeningTeasersQuery.ContinueTeaser> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAudiobooksContinueListeningTeasersQuery.ContinueTeaser {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (_typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      var _onPrhAudiobook: GetAudiobooksContinueListeningTeasersQuery.OnPrhAudiobook? = null
      // Each possible type is tested separately against the same __typename. Because the two names
      // differ, at most one fragment is set. For example, __typename DeezerAudiobook gives
      // onPrhAudiobook = null and a parsed onDeezerAudiobook.
      if (possibleTypes("PrhAudiobook").evaluate(customScalarAdapters.adapterContext.variables(), _typename, customScalarAdapters.adapterContext, null)) {
        // A rewind is needed before each fragment, since the name loop has already moved the
        // reader past the fields.
        reader.rewind()
        _onPrhAudiobook = OnPrhAudiobook.fromJson(reader, customScalarAdapters)
      }
      var _onDeezerAudiobook: GetAudiobooksContinueListeningTeasersQuery.OnDeezerAudiobook? = null
      if (possibleTypes("DeezerAudiobook").evaluate(customScalarAdapters.adapterContext.variables(), _typename, customScalarAdapters.adapterContext, null)) {
        // The reader is rewound again because an earlier fragment read may have moved it to the
        // end of the object.
        reader.rewind()
        _onDeezerAudiobook = OnDeezerAudiobook.fromJson(reader, customScalarAdapters)
      }
      return GetAudiobooksContinueListeningTeasersQuery.ContinueTeaser(
        __typename = _typename,
        onPrhAudiobook = _onPrhAudiobook,
        onDeezerAudiobook = _onDeezerAudiobook
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAudiobooksContinueListeningTeasersQuery.ContinueTeaser,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Only fragments that were parsed are written; a teaser of any other type is written with
      // just its __typename.
      if (value.onPrhAudiobook != null) {
        OnPrhAudiobook.toJson(writer, customScalarAdapters, value.onPrhAudiobook)
      }
      if (value.onDeezerAudiobook != null) {
        OnDeezerAudiobook.toJson(writer, customScalarAdapters, value.onDeezerAudiobook)
      }
    }
  }

  /**
   * Reads __typename, then rewinds and passes the whole object to the PrhAudiobookTeaser fragment
   * adapter. This depends on the reader being rewindable, which the obj(true) buffering in
   * ContinueTeaser provides.
   */
  object OnPrhAudiobook : Adapter<GetAudiobooksContinueListeningTeasersQuery.OnPrhAudiobook> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAudiobooksContinueListeningTeasersQuery.OnPrhAudiobook {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter needs to see every field of the object, so reading restarts from the
      // object's first field.
      reader.rewind()
      val _prhAudiobookTeaser = PrhAudiobookTeaserImpl_ResponseAdapter.PrhAudiobookTeaser.fromJson(reader, customScalarAdapters)
      // On the path through ContinueTeaser, __typename has already been checked as non-null, so
      // this !! holds there.
      return GetAudiobooksContinueListeningTeasersQuery.OnPrhAudiobook(
        __typename = _typename!!,
        prhAudiobookTeaser = _prhAudiobookTeaser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAudiobooksContinueListeningTeasersQuery.OnPrhAudiobook,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields into the same object, after __typename.
      PrhAudiobookTeaserImpl_ResponseAdapter.PrhAudiobookTeaser.toJson(writer,
          customScalarAdapters, value.prhAudiobookTeaser)
    }
  }

  /**
   * Works like OnPrhAudiobook, but hands the rewound object to the DeezerAudiobookTeaser fragment
   * adapter and depends on the same buffering.
   */
  object OnDeezerAudiobook : Adapter<GetAudiobooksContinueListeningTeasersQuery.OnDeezerAudiobook>
      {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAudiobooksContinueListeningTeasersQuery.OnDeezerAudiobook {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Restarts from the object's first field so the DeezerAudiobookTeaser adapter reads all of
      // its fields, not only those after __typename.
      reader.rewind()
      val _deezerAudiobookTeaser = DeezerAudiobookTeaserImpl_ResponseAdapter.DeezerAudiobookTeaser.fromJson(reader, customScalarAdapters)
      return GetAudiobooksContinueListeningTeasersQuery.OnDeezerAudiobook(
        __typename = _typename!!,
        deezerAudiobookTeaser = _deezerAudiobookTeaser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAudiobooksContinueListeningTeasersQuery.OnDeezerAudiobook,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      DeezerAudiobookTeaserImpl_ResponseAdapter.DeezerAudiobookTeaser.toJson(writer,
          customScalarAdapters, value.deezerAudiobookTeaser)
    }
  }
}

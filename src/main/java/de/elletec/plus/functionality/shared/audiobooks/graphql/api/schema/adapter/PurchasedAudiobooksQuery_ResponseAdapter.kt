/*
 * Turns the JSON response of PurchasedAudiobooksQuery into its Data model and back again. Data
 * reads the purchasedAudiobooks array and sends each element through PurchasedAudiobook, and null
 * elements stay null in the list. For each element, PurchasedAudiobook reads __typename, then
 * rewinds the buffered object before each of the base, playback and download fragment adapters, so
 * each one parses it from the start. Writing follows the same path in reverse.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.PurchasedAudiobooksQuery
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.BasePrhAudiobookFragmentImpl_ResponseAdapter
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DownloadPrhAudiobookFragmentImpl_ResponseAdapter
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PlaybackPrhAudiobookFragmentImpl_ResponseAdapter

object PurchasedAudiobooksQuery_ResponseAdapter {
  object Data : Adapter<PurchasedAudiobooksQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "purchasedAudiobooks",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PurchasedAudiobooksQuery.Data {
      var purchasedAudiobooks: List<PurchasedAudiobooksQuery.PurchasedAudiobook?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list elements are wrapped in nullable(), so [null, {...}] yields a two-item list
          // whose first item is null. obj(true) buffers each element so that PurchasedAudiobook
          // can rewind it.
          0 -> purchasedAudiobooks = PurchasedAudiobook.obj(true).nullable().list()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // !! throws when purchasedAudiobooks never appeared in the object, so a response without the
      // field fails here instead of producing an empty list.
      return PurchasedAudiobooksQuery.Data(
        purchasedAudiobooks = purchasedAudiobooks!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PurchasedAudiobooksQuery.Data,
    ) {
      writer.name("purchasedAudiobooks")
      // Null elements are written back as JSON null, which keeps the element positions the same as
      // when the list was read.
      PurchasedAudiobook.obj(true).nullable().list()
          .toJson(writer, customScalarAdapters, value.purchasedAudiobooks)
    }
  }

  object PurchasedAudiobook : Adapter<PurchasedAudiobooksQuery.PurchasedAudiobook> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PurchasedAudiobooksQuery.PurchasedAudiobook {
      // Only __typename is read directly. All other fields are skipped on this pass and left for
      // the fragment adapters to read after the rewinds.
      var typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each fragment reads the same object again from its start
      reader.rewind()
      val basePrhAudiobookFragment =
          BasePrhAudiobookFragmentImpl_ResponseAdapter.BasePrhAudiobookFragment.fromJson(reader,
          customScalarAdapters)

      // Each fragment read ends at the close of the object, so a rewind has to come before every
      // fragment read, not just the first.
      reader.rewind()
      val playbackPrhAudiobookFragment =
          PlaybackPrhAudiobookFragmentImpl_ResponseAdapter.PlaybackPrhAudiobookFragment.fromJson(reader,
          customScalarAdapters)

      reader.rewind()
      val downloadPrhAudiobookFragment =
          DownloadPrhAudiobookFragmentImpl_ResponseAdapter.DownloadPrhAudiobookFragment.fromJson(reader,
          customScalarAdapters)


      // typename!! makes __typename required. The three fragments are passed in the order base,
      // playback, download.
      return PurchasedAudiobooksQuery.PurchasedAudiobook(
        typename!!, basePrhAudiobookFragment,
        playbackPrhAudiobookFragment,
        downloadPrhAudiobookFragment)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PurchasedAudiobooksQuery.PurchasedAudiobook,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment fields are appended after __typename inside the same object, which the obj()
      // wrapper at the call site opens and closes.
      BasePrhAudiobookFragmentImpl_ResponseAdapter.BasePrhAudiobookFragment.toJson(writer,
          customScalarAdapters, value.basePrhAudiobookFragment)
      PlaybackPrhAudiobookFragmentImpl_ResponseAdapter.PlaybackPrhAudiobookFragment.toJson(writer,
          customScalarAdapters, value.playbackPrhAudiobookFragment)
      // The write order mirrors the read order: base, then playback, then download.
      DownloadPrhAudiobookFragmentImpl_ResponseAdapter.DownloadPrhAudiobookFragment.toJson(writer,
          customScalarAdapters, value.downloadPrhAudiobookFragment)
    }
  }
}

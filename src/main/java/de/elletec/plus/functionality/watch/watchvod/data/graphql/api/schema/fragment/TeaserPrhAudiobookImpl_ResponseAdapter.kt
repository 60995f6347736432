/*
 * Converts the JSON of an audiobook teaser fragment to and from TeaserPrhAudiobook, with one
 * adapter per object level. The outer adapter hands the teaserImage and bookshelf sub-objects to
 * the TeaserImage and Bookshelf adapters through obj(), which opens and closes each nested JSON
 * object around them. Reading collects each field into a nullable local and builds the value once
 * selectName reports no further listed name. Writing emits the fields in a fixed order. Neither
 * top-level method opens or closes the outer object, so the caller must do that.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.adapters.KotlinDurationAdapter

object TeaserPrhAudiobookImpl_ResponseAdapter {
  object TeaserPrhAudiobook : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserPrhAudiobook> {
    /**
     * A name's position in this list is the index selectName returns, so this order must match the
     * when branches in fromJson; reordering one without the other puts values into the wrong
     * fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "title",
        "audioPrhAudiobookDescription",
        "teaserImage",
        "authorNames",
        "prhAudiobookDuration",
        "bookshelf"
    )

    /**
     * Fields may arrive in any order because each is matched by name, and a key seen twice keeps
     * its last value. Any selectName result other than 0 to 6 ends the loop, and the value is
     * built from what was read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserPrhAudiobook {
      var id: String? = null
      var title: String? = null
      var audioPrhAudiobookDescription: String? = null
      var teaserImage: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserPrhAudiobook.TeaserImage? = null
      var authorNames: List<String>? = null
      var prhAudiobookDuration: kotlin.time.Duration? = null
      var bookshelf: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserPrhAudiobook.Bookshelf? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> audioPrhAudiobookDescription = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() steps into the nested teaserImage object, reads it with the TeaserImage adapter
          // and steps out again.
          3 -> teaserImage = TeaserImage.obj().fromJson(reader, customScalarAdapters)
          4 -> authorNames = StringAdapter.list().fromJson(reader, customScalarAdapters)
          // The duration is parsed by the project's KotlinDurationAdapter, so its JSON form is
          // whatever that adapter accepts.
          5 -> prhAudiobookDuration = KotlinDurationAdapter.fromJson(reader, customScalarAdapters)
          // bookshelf is the only optional field: nullable() maps a JSON null to null, and a
          // missing key also leaves it null.
          6 -> bookshelf = Bookshelf.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Every field except bookshelf is required. If its key never appeared, its !! throws
      // NullPointerException, so a response without, say, authorNames fails here instead of
      // yielding a partial teaser.
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserPrhAudiobook(
        id = id!!,
        title = title!!,
        audioPrhAudiobookDescription = audioPrhAudiobookDescription!!,
        teaserImage = teaserImage!!,
        authorNames = authorNames!!,
        prhAudiobookDuration = prhAudiobookDuration!!,
        bookshelf = bookshelf
      )
    }

    /**
     * Writes the fields as name/value pairs in the same order as RESPONSE_NAMES. The outer
     * beginObject/endObject is left to the caller, while obj() adds them for the nested objects.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserPrhAudiobook,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("audioPrhAudiobookDescription")
      StringAdapter.toJson(writer, customScalarAdapters, value.audioPrhAudiobookDescription)
      writer.name("teaserImage")
      TeaserImage.obj().toJson(writer, customScalarAdapters, value.teaserImage)
      writer.name("authorNames")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.authorNames)
      writer.name("prhAudiobookDuration")
      KotlinDurationAdapter.toJson(writer, customScalarAdapters, value.prhAudiobookDuration)
      writer.name("bookshelf")
      // A null bookshelf is written as an explicit JSON null rather than omitted, so the key is
      // always present in the output.
      Bookshelf.obj().nullable().toJson(writer, customScalarAdapters, value.bookshelf)
    }
  }

  /**
   * Reads and writes the teaser image, which holds only a required list of URL strings.
   */
  object TeaserImage : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserPrhAudiobook.TeaserImage> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "urls"
    )

    /**
     * An absent urls key makes the !! below throw, while an empty JSON array gives an empty list
     * and passes.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserPrhAudiobook.TeaserImage {
      var urls: List<String>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> urls = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserPrhAudiobook.TeaserImage(
        urls = urls!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserPrhAudiobook.TeaserImage,
    ) {
      writer.name("urls")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.urls)
    }
  }

  /**
   * Here this adapter is reached through obj().nullable(), so the JSON null case for the whole
   * bookshelf is handled before it is called.
   */
  object Bookshelf : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserPrhAudiobook.Bookshelf> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "purchased"
    )

    /**
     * For example, {"id":"b1","purchased":true} matches index 0 and then 1 and yields
     * Bookshelf("b1", true). If purchased is missing, the !! throws even though the outer
     * bookshelf field is optional.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserPrhAudiobook.Bookshelf {
      var id: String? = null
      var purchased: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> purchased = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserPrhAudiobook.Bookshelf(
        id = id!!,
        purchased = purchased!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserPrhAudiobook.Bookshelf,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("purchased")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.purchased)
    }
  }
}

/*
 * Converts the JSON of a search result fragment for an audiobook into Kotlin objects and back,
 * using Apollo adapters. The root SearchPrhAudiobookFields adapter reads __typename, rewinds the
 * reader and passes the same object to OnPrhAudiobook, which reads the audiobook fields.
 * OnPrhAudiobook hands the nested teaserImage and bookshelf objects to the TeaserImage and
 * Bookshelf adapters, wrapped in obj(). Each fromJson collects fields into nullable locals and
 * then enforces the required ones with !!. Each toJson writes only name/value pairs, so the
 * enclosing object brackets come from the caller.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.fragment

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
import kotlin.time.Duration

object SearchPrhAudiobookFieldsImpl_ResponseAdapter {
  object Bookshelf : Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPrhAudiobookFields.Bookshelf> {
    private val FIELD_NAMES: List<String> = listOf("id", "purchased")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPrhAudiobookFields.Bookshelf {
      var id: String? = null
      var purchased: Boolean? = null
      // Each matched name consumes its value; the loop stops once selectName returns an index
      // outside FIELD_NAMES.
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> purchased = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If id or purchased was never read, the !! throws, so a JSON object with only "id" fails
      // here rather than yielding a partial Bookshelf.
      return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPrhAudiobookFields.Bookshelf(
        id = id!!,
        purchased = purchased!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPrhAudiobookFields.Bookshelf
    ) {
      // No beginObject or endObject here: the obj() wrapper at the call site in OnPrhAudiobook
      // supplies the braces around these two pairs.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("purchased")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.purchased)
    }
  }

  object OnPrhAudiobook : Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPrhAudiobookFields.OnPrhAudiobook> {
    /**
     * The order matters: selectName returns positions in this list, and the when branches in
     * fromJson are keyed to those positions, 0 for id through 6 for bookshelf.
     */
    private val FIELD_NAMES: List<String> = listOf("id", "title", "description", "teaserImage",
        "authorNames", "prhAudiobookDuration", "bookshelf")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPrhAudiobookFields.OnPrhAudiobook {
      var id: String? = null
      var title: String? = null
      var description: String? = null
      var teaserImage: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPrhAudiobookFields.TeaserImage? = null
      var authorNames: List<String>? = null
      var prhAudiobookDuration: Duration? = null
      var bookshelf: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPrhAudiobookFields.Bookshelf? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() wraps TeaserImage so that it reads inside the nested object; unlike bookshelf,
          // this field is not wrapped in nullable().
          3 -> teaserImage = TeaserImage.obj().fromJson(reader, customScalarAdapters)
          // list() turns the element adapter into one that reads a JSON array, giving a
          // List<String> with non-null entries.
          4 -> authorNames = StringAdapter.list().fromJson(reader, customScalarAdapters)
          5 -> prhAudiobookDuration = KotlinDurationAdapter.fromJson(reader, customScalarAdapters)
          // Bookshelf is the only optional field: nullable() maps a JSON null to Kotlin null, and
          // if the name never appears the local simply stays null.
          6 -> bookshelf =
              SearchPrhAudiobookFieldsImpl_ResponseAdapter.Bookshelf.obj().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Six fields are required through !!, so a missing title or duration throws; bookshelf is
      // passed on unchecked.
      return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPrhAudiobookFields.OnPrhAudiobook(
        id = id!!,
        title = title!!,
        description = description!!,
        teaserImage = teaserImage!!,
        authorNames = authorNames!!,
        prhAudiobookDuration = prhAudiobookDuration!!,
        bookshelf = bookshelf
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPrhAudiobookFields.OnPrhAudiobook
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("teaserImage")
      TeaserImage.obj().toJson(writer, customScalarAdapters, value.teaserImage)
      writer.name("authorNames")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.authorNames)
      writer.name("prhAudiobookDuration")
      KotlinDurationAdapter.toJson(writer, customScalarAdapters,
          value.prhAudiobookDuration)
      writer.name("bookshelf")
      // The same nullable wrapper as in fromJson, so a null bookshelf is written as JSON null
      // rather than skipped.
      SearchPrhAudiobookFieldsImpl_ResponseAdapter.Bookshelf.obj().nullable().toJson(writer,
          customScalarAdapters, value.bookshelf)
    }
  }

  /**
   * This adapter is the entry point that the other three serve.
   */
  object SearchPrhAudiobookFields : Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPrhAudiobookFields> {
    private val FIELD_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPrhAudiobookFields {
      var typename: String? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The first pass consumed __typename; rewind returns the reader to the start of the object
      // so that OnPrhAudiobook can read its own fields from the top.
      reader.rewind()
      // OnPrhAudiobook is parsed whatever value typename holds, so its required fields must be
      // present in every object this adapter reads.
      val onPrhAudiobook = OnPrhAudiobook.fromJson(reader, customScalarAdapters)
      return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPrhAudiobookFields(
        __typename = typename!!,
        onPrhAudiobook = onPrhAudiobook
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPrhAudiobookFields
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The audiobook fields go into the same flat object right after __typename, with no nested
      // object, which matches the single-object shape that fromJson reads back.
      OnPrhAudiobook.toJson(writer, customScalarAdapters, value.onPrhAudiobook)
    }
  }

  object TeaserImage : Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPrhAudiobookFields.TeaserImage> {
    private val FIELD_NAMES: List<String> = listOf("urls")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPrhAudiobookFields.TeaserImage {
      var urls: List<String>? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          // urls is the only field and it is required; a JSON object without it makes the !! below
          // throw.
          0 -> urls = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPrhAudiobookFields.TeaserImage(
        urls = urls!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPrhAudiobookFields.TeaserImage
    ) {
      writer.name("urls")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.urls)
    }
  }
}

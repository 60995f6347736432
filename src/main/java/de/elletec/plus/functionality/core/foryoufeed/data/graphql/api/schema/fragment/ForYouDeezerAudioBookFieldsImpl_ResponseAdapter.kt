/*
 * Converts the audiobook fragment between JSON and its data classes, using one adapter object per
 * class. The top adapter reads and writes its six fields itself. It hands the nested image object
 * and the author list to the two sibling adapters, wrapped with obj() so that each nested value
 * gets its own begin and end of object. Required fields are checked only after reading finishes,
 * so a missing one fails when the object is built, not while parsing.
 */
package de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.adapters.KotlinDurationAdapter
import kotlin.time.Duration

object ForYouDeezerAudioBookFieldsImpl_ResponseAdapter {
  /**
   * Inside this object the bare name ForYouDeezerAudioBookFields means this adapter, and
   * TeaserImage and Author mean the sibling adapters below. That is why the data class types are
   * spelled out with their full package.
   */
  object ForYouDeezerAudioBookFields :
      Adapter<de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouDeezerAudioBookFields> {
    /**
     * The position of each name is the index selectName returns and the when branch it selects.
     * Reordering this list without the branches would store values in the wrong fields; for
     * example "duration" is index 3 and lands in the duration local.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "teaserImage", "duration",
        "audiobookDescription", "authors")

    /**
     * Fills one nullable local per field in whatever order the JSON gives them, then builds the
     * result once. A field sent twice keeps the last value read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouDeezerAudioBookFields {
      var id: String? = null
      var title: String? = null
      var teaserImage: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouDeezerAudioBookFields.TeaserImage? = null
      var duration: Duration? = null
      var audiobookDescription: String? = null
      var authors: List<de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouDeezerAudioBookFields.Author>? = null
      // Keeps reading until selectName yields an index with no branch, which breaks out. Every
      // listed name read before that point is stored.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> teaserImage = TeaserImage.obj().fromJson(reader, customScalarAdapters)
          // Wrapped in nullable(), a JSON null gives a null duration without reaching
          // KotlinDurationAdapter, so that adapter only sees non-null values.
          3 -> duration = KotlinDurationAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          4 -> audiobookDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj() opens and closes each author object around Author.fromJson, and list() repeats
          // that for every array element, keeping their order.
          5 -> authors = Author.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The !! casts throw NullPointerException when id, title, teaserImage or authors never
      // appeared, so these four are required. duration and audiobookDescription simply stay null
      // when absent.
      return de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouDeezerAudioBookFields(
        id = id!!,
        title = title!!,
        teaserImage = teaserImage!!,
        duration = duration,
        audiobookDescription = audiobookDescription,
        authors = authors!!
      )
    }

    /**
     * Writes names and values only, with no begin or end of object, so the caller must already
     * have opened the object, as obj() does for the nested adapters. Field order follows
     * RESPONSE_NAMES.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouDeezerAudioBookFields
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("teaserImage")
      TeaserImage.obj().toJson(writer, customScalarAdapters, value.teaserImage)
      writer.name("duration")
      KotlinDurationAdapter.nullable().toJson(writer, customScalarAdapters,
          value.duration)
      writer.name("audiobookDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.audiobookDescription)
      writer.name("authors")
      Author.obj().list().toJson(writer, customScalarAdapters,
          value.authors)
    }
  }

  object TeaserImage :
      Adapter<de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouDeezerAudioBookFields.TeaserImage> {
    private val RESPONSE_NAMES: List<String> = listOf("urls", "copyright")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouDeezerAudioBookFields.TeaserImage {
      var urls: List<String>? = null
      var copyright: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> urls = StringAdapter.list().fromJson(reader, customScalarAdapters)
          1 -> copyright = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // urls is required and throws NullPointerException when missing; an empty array is accepted
      // and gives an empty list.
      return de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouDeezerAudioBookFields.TeaserImage(
        urls = urls!!,
        copyright = copyright
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouDeezerAudioBookFields.TeaserImage
    ) {
      writer.name("urls")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.urls)
      writer.name("copyright")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.copyright)
    }
  }

  /**
   * Reads and writes a single name field. A missing name makes the !! below throw, so every author
   * in the list must carry one.
   */
  object Author :
      Adapter<de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouDeezerAudioBookFields.Author> {
    private val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouDeezerAudioBookFields.Author {
      var name: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouDeezerAudioBookFields.Author(
        name = name!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouDeezerAudioBookFields.Author
    ) {
      // Writes only the field, relying on obj() in Author.obj().list() to wrap each author in its
      // own object.
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}

/*
 * Converts SearchDeezerAudiobookFields to and from response JSON, with two small nested adapters
 * for the teaser image and for each author. None of these nested objects carries __typename, so
 * unlike the music fragments they are read in one pass through plain obj(), with no buffering or
 * rewind. The duration is decoded by KotlinDurationAdapter wrapped in nullable().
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

/**
 * Reads and writes the SearchDeezerAudiobookFields fragment (duration aliased deezerAudiobooksDuration).
 */
object SearchDeezerAudiobookFieldsImpl_ResponseAdapter {
  object SearchDeezerAudiobookFields : Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchDeezerAudiobookFields> {
    /**
     * Index 4 fills the local variable duration, even though the key read and written is
     * deezerAudiobooksDuration.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "teaserImage", "authors", "deezerAudiobooksDuration")

    /**
     * id, title, teaserImage and authors each end in !!, so a missing one throws
     * NullPointerException. Only the duration may be absent or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchDeezerAudiobookFields {
      var id: String? = null
      var title: String? = null
      var teaserImage: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchDeezerAudiobookFields.TeaserImage? = null
      var authors: List<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchDeezerAudiobookFields.Author>? = null
      var duration: Duration? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Plain obj() suffices because TeaserImage reads its single key in one pass; unlike the
          // duration, no nullable() wraps this field.
          2 -> teaserImage = TeaserImage.obj().fromJson(reader, customScalarAdapters)
          // Both the list and each element are non-null here: an empty array yields an empty list,
          // and no nullable() wraps the elements.
          3 -> authors = Author.obj().list().fromJson(reader, customScalarAdapters)
          // nullable() sits outside KotlinDurationAdapter, so a JSON null is stored as null before
          // that adapter sees it.
          4 -> duration = KotlinDurationAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchDeezerAudiobookFields(
        id = id!!,
        title = title!!,
        teaserImage = teaserImage!!,
        authors = authors!!,
        deezerAudiobooksDuration = duration,
      )
    }

    /**
     * Writes the duration under the same key fromJson reads, so written output can be parsed back
     * by this adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchDeezerAudiobookFields) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("teaserImage")
      TeaserImage.obj().toJson(writer, customScalarAdapters, value.teaserImage)
      writer.name("authors")
      Author.obj().list().toJson(writer, customScalarAdapters, value.authors)
      writer.name("deezerAudiobooksDuration")
      KotlinDurationAdapter.nullable().toJson(writer, customScalarAdapters, value.deezerAudiobooksDuration)
    }
  }

  /**
   * Takes only the urls key, which is required through !!; each URL must be a non-null string,
   * since StringAdapter.list() has no nullable() on its elements.
   */
  object TeaserImage : Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchDeezerAudiobookFields.TeaserImage> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchDeezerAudiobookFields.TeaserImage {
      var urls: List<String>? = null
      while (true) {
        when (reader.selectName(listOf("urls"))) {
          0 -> urls = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchDeezerAudiobookFields.TeaserImage(urls = urls!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchDeezerAudiobookFields.TeaserImage) {
      writer.name("urls")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.urls)
    }
  }

  /**
   * Reads just the name key, which is required through !!. For example, {"name":"A"} yields
   * Author(name = "A").
   */
  object Author : Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchDeezerAudiobookFields.Author> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchDeezerAudiobookFields.Author {
      var name: String? = null
      while (true) {
        when (reader.selectName(listOf("name"))) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchDeezerAudiobookFields.Author(name = name!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchDeezerAudiobookFields.Author) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}

/*
 * Maps the audiobook teaser fragment and its three nested objects between JSON and the
 * PrhAudiobookTeaser data classes. The top-level adapter reads scalar fields directly and hands
 * each nested object to the Bookshelf, Favorite or TeaserImage adapter through obj(), which reads
 * or writes that value as its own JSON object. nullable() lets bookshelf and favorite arrive as
 * JSON null. Every adapter follows the same pattern: it matches keys against its private
 * RESPONSE_NAMES list by index, collects them into nullable locals, then asserts the required
 * fields when it builds the result. Each toJson writes its fields in RESPONSE_NAMES order.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment

import com.apollographql.apollo3.adapter.KotlinxInstantAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import kotlinx.datetime.Instant

object PrhAudiobookTeaserImpl_ResponseAdapter {
  object PrhAudiobookTeaser: Adapter<de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PrhAudiobookTeaser> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PrhAudiobookTeaser {
      var id: String? = null
      var title: String? = null
      var teaserImage: de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PrhAudiobookTeaser.TeaserImage? = null
      var authorNames: List<String>? = null
      var bookshelf: de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PrhAudiobookTeaser.Bookshelf? = null
      var favorite: de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PrhAudiobookTeaser.Favorite? = null

      loop@ while (true) {
        // Each index is a position in RESPONSE_NAMES, so "authorNames" selects branch 3. A key
        // read twice keeps its last value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // teaserImage and authorNames are read without nullable(), unlike bookshelf and
          // favorite, which matches their non-null types in the data class.
          2 -> teaserImage = TeaserImage.obj().fromJson(reader, customScalarAdapters)
          // list() reads a JSON array element by element with StringAdapter. An empty array gives
          // an empty list, which passes the later non-null assertion.
          3 -> authorNames = StringAdapter.list().fromJson(reader, customScalarAdapters)
          // For bookshelf and favorite, a JSON null and an absent key both leave the local null,
          // and the teaser is then built with null.
          4 -> bookshelf = Bookshelf.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> favorite = Favorite.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // If id, title, teaserImage or authorNames never appeared in the loop, its !! throws
      // NullPointerException and the whole teaser fails to parse.
      return de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PrhAudiobookTeaser(
        id = id!!,
        title = title!!,
        teaserImage = teaserImage!!,
        authorNames = authorNames!!,
        bookshelf = bookshelf,
        favorite = favorite
      )
    }

    /**
     * Writes pairs in the same order as RESPONSE_NAMES. The nullable wrappers write JSON null for
     * a missing bookshelf or favorite rather than leaving out the key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PrhAudiobookTeaser) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("teaserImage")
      TeaserImage.obj().toJson(writer, customScalarAdapters, value.teaserImage)

      writer.name("authorNames")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.authorNames)

      writer.name("bookshelf")
      Bookshelf.obj().nullable().toJson(writer, customScalarAdapters, value.bookshelf)

      writer.name("favorite")
      Favorite.obj().nullable().toJson(writer, customScalarAdapters, value.favorite)
    }

    /**
     * Positions here define the branch numbers in fromJson, so changing the order without
     * renumbering the branches would assign values to the wrong fields.
     */
    private val RESPONSE_NAMES = listOf("id", "title", "teaserImage", "authorNames", "bookshelf", "favorite")
  }

  object Bookshelf: Adapter<de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PrhAudiobookTeaser.Bookshelf> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PrhAudiobookTeaser.Bookshelf {
      var purchased: Boolean? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // purchased is read as a non-null Boolean, so a Bookshelf object without it fails at the
          // assertion below.
          0 -> purchased = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PrhAudiobookTeaser.Bookshelf(
        purchased = purchased!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PrhAudiobookTeaser.Bookshelf) {
      writer.name("purchased")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.purchased)
    }

    private val RESPONSE_NAMES = listOf("purchased")
  }

  object Favorite: Adapter<de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PrhAudiobookTeaser.Favorite> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PrhAudiobookTeaser.Favorite {
      var createdAt: Instant? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // createdAt is nullable inside Favorite. A favorite object with a null or absent
          // timestamp still yields a Favorite, which differs from favorite itself being null.
          0 -> createdAt = KotlinxInstantAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PrhAudiobookTeaser.Favorite(
        createdAt = createdAt
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PrhAudiobookTeaser.Favorite) {
      writer.name("createdAt")
      KotlinxInstantAdapter.nullable().toJson(writer, customScalarAdapters, value.createdAt)
    }

    private val RESPONSE_NAMES = listOf("createdAt")
  }

  object TeaserImage: Adapter<de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PrhAudiobookTeaser.TeaserImage> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PrhAudiobookTeaser.TeaserImage {
      var teaser: List<String>? = null
      var heroTeaser: List<String>? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> teaser = StringAdapter.list().fromJson(reader, customScalarAdapters)
          1 -> heroTeaser = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Both image lists are required; if either key is missing, its !! throws
      // NullPointerException.
      return de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PrhAudiobookTeaser.TeaserImage(
        teaser = teaser!!,
        heroTeaser = heroTeaser!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PrhAudiobookTeaser.TeaserImage) {
      writer.name("teaser")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.teaser)

      writer.name("heroTeaser")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.heroTeaser)
    }

    /**
     * This list is private to this adapter, so index 1 means heroTeaser here while the other
     * adapters number their own keys separately.
     */
    private val RESPONSE_NAMES = listOf("teaser", "heroTeaser")
  }
}

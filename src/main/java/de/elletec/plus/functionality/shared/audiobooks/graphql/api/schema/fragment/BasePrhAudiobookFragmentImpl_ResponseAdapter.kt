/*
 * Converts the audiobook fragment between JSON and Kotlin objects for Apollo, with one adapter
 * object per JSON object in the fragment. The outer adapter reads fields by name, in any order,
 * into local variables. It hands each nested object to the matching adapter below through obj(),
 * and builds the fragment once the object ends; toJson writes the fields back in a fixed order.
 * The adapters only read or write the fields inside an object, so opening and closing it is left
 * to obj(). The sample adapter reads its object twice and therefore depends on being wrapped with
 * obj(true).
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment

import com.apollographql.apollo3.adapter.KotlinxInstantAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.core.graphql.schema.type.OriginType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.OriginType_ResponseAdapter
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.adapters.KotlinDurationAdapter
import kotlin.time.Duration
import kotlinx.datetime.Instant

/**
 * Groups the outer fragment adapter with the adapters for its nested objects, which the outer
 * adapter calls through obj().
 */
object BasePrhAudiobookFragmentImpl_ResponseAdapter {
  object BasePrhAudiobookFragment : Adapter<de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.BasePrhAudiobookFragment> {
    /**
     * The position of each name here is the branch number in fromJson, so reordering or inserting
     * a name means renumbering the when branches; for example "releaseDate" sits at index 8 and is
     * read by branch 8.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "isbn", "origin", "title",
        "description", "teaserImage", "speakerNames", "authorNames", "releaseDate", "duration",
        "sample", "bookshelf", "progress", "favorite")

    /**
     * Fills nullable locals as fields arrive, so the JSON may list fields in any order and a
     * repeated field keeps its last value. After the loop, the ten required fields are unwrapped
     * with !!, which throws NullPointerException if any of them never appeared, while the last
     * four stay null when absent.
     */
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.BasePrhAudiobookFragment {
      var id: String? = null
      var isbn: String? = null
      var origin: OriginType? = null
      var title: String? = null
      var description: String? = null
      var teaserImage: de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.BasePrhAudiobookFragment.TeaserImage? = null
      var speakerNames: List<String>? = null
      var authorNames: List<String>? = null
      var releaseDate: Instant? = null
      var duration: Duration? = null
      var sample: de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.BasePrhAudiobookFragment.Sample? = null
      var bookshelf: de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.BasePrhAudiobookFragment.Bookshelf? = null
      var progress: de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.BasePrhAudiobookFragment.Progress? = null
      var favorite: de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.BasePrhAudiobookFragment.Favorite? = null
      while(true) {
        // selectName gives the position of the current field name in RESPONSE_NAMES; any result
        // outside 0 to 13 leaves the loop through the else branch.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> isbn = StringAdapter.fromJson(reader,
              customScalarAdapters)
          // origin is an enum type, so it goes through its own response adapter rather than
          // StringAdapter.
          2 -> origin = OriginType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = StringAdapter.fromJson(reader,
              customScalarAdapters)
          4 -> description = StringAdapter.fromJson(reader,
              customScalarAdapters)
          // obj() supplies the object boundaries that TeaserImage.fromJson does not read itself;
          // there is no nullable() here because the fragment requires a teaser image.
          5 -> teaserImage =
              TeaserImage.obj().fromJson(reader, customScalarAdapters)
          // list() applies StringAdapter to every element, giving a non-null List<String> of
          // non-null strings.
          6 -> speakerNames = StringAdapter.list().fromJson(reader, customScalarAdapters)
          7 -> authorNames = StringAdapter.list().fromJson(reader, customScalarAdapters)
          // releaseDate and duration are custom scalars whose JSON form is decided by these two
          // adapters; toJson uses the same two, so a read followed by a write keeps that form.
          8 -> releaseDate = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          9 -> duration = KotlinDurationAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the sample object so that Sample.fromJson can rewind the reader and
          // read it a second time; nullable() turns a JSON null into a null sample.
          10 -> sample = Sample.obj(true).nullable().fromJson(reader, customScalarAdapters)
          11 -> bookshelf = Bookshelf.obj().nullable().fromJson(reader, customScalarAdapters)
          12 -> progress = Progress.obj().nullable().fromJson(reader, customScalarAdapters)
          13 -> favorite = Favorite.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.BasePrhAudiobookFragment(
        id = id!!,
        isbn = isbn!!,
        origin = origin!!,
        title = title!!,
        description = description!!,
        teaserImage = teaserImage!!,
        speakerNames = speakerNames!!,
        authorNames = authorNames!!,
        releaseDate = releaseDate!!,
        duration = duration!!,
        sample = sample,
        bookshelf = bookshelf,
        progress = progress,
        favorite = favorite
      )
    }

    /**
     * Writes the fields in RESPONSE_NAMES order but writes no braces of its own, so a caller must
     * open and close the surrounding object, as the obj() wrappers do.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.BasePrhAudiobookFragment) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("isbn")
      StringAdapter.toJson(writer, customScalarAdapters, value.isbn)
      writer.name("origin")
      OriginType_ResponseAdapter.toJson(writer, customScalarAdapters, value.origin)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("teaserImage")
      // Written without nullable(), matching fromJson, since the model field is not nullable.
      TeaserImage.obj().toJson(writer, customScalarAdapters, value.teaserImage)
      writer.name("speakerNames")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.speakerNames)
      writer.name("authorNames")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.authorNames)
      writer.name("releaseDate")
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.releaseDate)
      writer.name("duration")
      KotlinDurationAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("sample")
      // nullable() writes a JSON null for each of these four fields when the model holds null.
      Sample.obj(true).nullable().toJson(writer, customScalarAdapters, value.sample)
      writer.name("bookshelf")
      Bookshelf.obj().nullable().toJson(writer, customScalarAdapters, value.bookshelf)
      writer.name("progress")
      Progress.obj().nullable().toJson(writer, customScalarAdapters, value.progress)
      writer.name("favorite")
      Favorite.obj().nullable().toJson(writer, customScalarAdapters, value.favorite)
    }
  }

  /**
   * Reads and writes the four required string lists of the teaser image, each through
   * StringAdapter.list().
   */
  object TeaserImage : Adapter<de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.BasePrhAudiobookFragment.TeaserImage> {
    private val RESPONSE_NAMES: List<String> = listOf("fullscreenPlayer", "detail", "teaser",
        "heroTeaser")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.BasePrhAudiobookFragment.TeaserImage {
      var fullscreenPlayer: List<String>? = null
      var detail: List<String>? = null
      var teaser: List<String>? = null
      var heroTeaser: List<String>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> fullscreenPlayer = StringAdapter.list().fromJson(reader, customScalarAdapters)
          1 -> detail = StringAdapter.list().fromJson(reader, customScalarAdapters)
          2 -> teaser = StringAdapter.list().fromJson(reader, customScalarAdapters)
          3 -> heroTeaser = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Arguments are checked in order, so an object holding only fullscreenPlayer and detail
      // throws NullPointerException at teaser!!.
      return de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.BasePrhAudiobookFragment.TeaserImage(
        fullscreenPlayer = fullscreenPlayer!!,
        detail = detail!!,
        teaser = teaser!!,
        heroTeaser = heroTeaser!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.BasePrhAudiobookFragment.TeaserImage) {
      writer.name("fullscreenPlayer")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.fullscreenPlayer)
      writer.name("detail")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.detail)
      writer.name("teaser")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.teaser)
      writer.name("heroTeaser")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.heroTeaser)
    }
  }

  /**
   * Combines __typename with the fields that the chapter fragment adapter reads from the same JSON
   * object, so both parts of the model come from one object.
   */
  object Sample : Adapter<de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.BasePrhAudiobookFragment.Sample> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.BasePrhAudiobookFragment.Sample {
      var typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the chapter fragment's fields
      reader.rewind()
      // Works only because the parent adapter buffered this object with obj(true); the chapter
      // fragment adapter starts again at the first field.
      val prhAudiobookChapterFragment: PrhAudiobookChapterFragment =
          PrhAudiobookChapterFragmentImpl_ResponseAdapter.PrhAudiobookChapterFragment.fromJson(reader, customScalarAdapters)
      return de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.BasePrhAudiobookFragment.Sample(
        __typename = typename!!,
        prhAudiobookChapterFragment = prhAudiobookChapterFragment
      )
    }

    /**
     * Writes __typename and then lets the chapter fragment adapter add its fields to the same open
     * object, mirroring the two reads in fromJson, so the output is one flat object rather than a
     * nested one.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.BasePrhAudiobookFragment.Sample) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PrhAudiobookChapterFragmentImpl_ResponseAdapter.PrhAudiobookChapterFragment.toJson(writer, customScalarAdapters, value.prhAudiobookChapterFragment)
    }
  }

  object Bookshelf : Adapter<de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.BasePrhAudiobookFragment.Bookshelf> {
    private val RESPONSE_NAMES: List<String> = listOf("purchased")

    /**
     * Example: {"purchased": true} gives index 0, so purchased becomes true and the result is
     * Bookshelf(purchased = true); an empty object leaves purchased null and purchased!! throws.
     */
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.BasePrhAudiobookFragment.Bookshelf {
      var purchased: Boolean? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> purchased = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.BasePrhAudiobookFragment.Bookshelf(
        purchased = purchased!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.BasePrhAudiobookFragment.Bookshelf) {
      writer.name("purchased")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.purchased)
    }
  }

  /**
   * Holds a chapter identifier string and an Int for playedDurationInChapter; both are required,
   * and IntAdapter reads the second as a JSON number.
   */
  object Progress : Adapter<de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.BasePrhAudiobookFragment.Progress> {
    private val RESPONSE_NAMES: List<String> = listOf("chapterRrn", "playedDurationInChapter")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.BasePrhAudiobookFragment.Progress {
      var chapterRrn: String? = null
      var playedDurationInChapter: Int? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> chapterRrn = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> playedDurationInChapter = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.BasePrhAudiobookFragment.Progress(
        chapterRrn = chapterRrn!!,
        playedDurationInChapter = playedDurationInChapter!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.BasePrhAudiobookFragment.Progress) {
      writer.name("chapterRrn")
      StringAdapter.toJson(writer, customScalarAdapters, value.chapterRrn)
      writer.name("playedDurationInChapter")
      IntAdapter.toJson(writer, customScalarAdapters, value.playedDurationInChapter)
    }
  }

  /**
   * Holds one required Boolean. The fragment keeps this whole object as nullable, so a missing
   * favorite object and isFavorite set to false are separate states.
   */
  object Favorite : Adapter<de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.BasePrhAudiobookFragment.Favorite> {
    private val RESPONSE_NAMES: List<String> = listOf("isFavorite")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.BasePrhAudiobookFragment.Favorite {
      var isFavorite: Boolean? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> isFavorite = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.BasePrhAudiobookFragment.Favorite(
        isFavorite = isFavorite!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.BasePrhAudiobookFragment.Favorite) {
      writer.name("isFavorite")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isFavorite)
    }
  }
}

/*
 * Converts MagazineArticleStageFragment to and from JSON key by key. fromJson loops over the
 * object's keys, stores each matched value in a nullable local, and then builds the data class,
 * failing at !! on any required key that never appeared. toJson writes all nine keys in
 * RESPONSE_NAMES order, including null values, and hands each content item to the Content adapter,
 * which maps only the type enum through MagazineArticleContentType_ResponseAdapter.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineArticleContentType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MagazineArticleContentType_ResponseAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object MagazineArticleStageFragmentImpl_ResponseAdapter {
  object MagazineArticleStageFragment :
      Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleStageFragment> {
    /**
     * Positions in this list must match the when branches in fromJson; inserting or reordering a
     * name shifts every branch after it.
     */
    private val RESPONSE_NAMES: List<String> = listOf("author", "lead", "pageNumber",
        "readingTimeInMinutes", "section", "standfirst", "subhead", "tags", "content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleStageFragment {
      // Every local starts as null so a key that never appeared can be told apart from one that
      // did; optional fields simply stay null.
      var author: String? = null
      var lead: String? = null
      var pageNumber: Int? = null
      var readingTimeInMinutes: Int? = null
      var section: String? = null
      var standfirst: String? = null
      var subhead: String? = null
      var tags: List<String>? = null
      var content: List<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleStageFragment.Content>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // author, lead, standfirst and subhead use the nullable adapter, so a JSON null is
          // accepted for them.
          0 -> author = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> lead = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // IntAdapter has no null case, so pageNumber and readingTimeInMinutes must be JSON
          // numbers.
          2 -> pageNumber = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> readingTimeInMinutes = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> section = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> standfirst = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> subhead = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // An empty JSON array gives an empty list, which passes the tags!! check below.
          7 -> tags = StringAdapter.list().fromJson(reader, customScalarAdapters)
          // Each content element is read with obj(false), without buffering, because Content reads
          // its single key in one pass and never rewinds.
          8 -> content = Content.obj(false).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Key order in the JSON does not matter: an object with content first and author last fills
      // the same locals. A missing pageNumber, readingTimeInMinutes, section, tags or content
      // throws at its !!.
      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleStageFragment(
        author = author,
        lead = lead,
        pageNumber = pageNumber!!,
        readingTimeInMinutes = readingTimeInMinutes!!,
        section = section!!,
        standfirst = standfirst,
        subhead = subhead,
        tags = tags!!,
        content = content!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleStageFragment,
    ) {
      // Every key is written even when its value is null, so nullable fields go out as JSON null;
      // the enclosing object is opened by the caller.
      writer.name("author")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.author)
      writer.name("lead")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lead)
      writer.name("pageNumber")
      IntAdapter.toJson(writer, customScalarAdapters, value.pageNumber)
      writer.name("readingTimeInMinutes")
      IntAdapter.toJson(writer, customScalarAdapters, value.readingTimeInMinutes)
      writer.name("section")
      StringAdapter.toJson(writer, customScalarAdapters, value.section)
      writer.name("standfirst")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.standfirst)
      writer.name("subhead")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subhead)
      writer.name("tags")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.tags)
      writer.name("content")
      Content.obj(false).list().toJson(writer, customScalarAdapters, value.content)
    }
  }

  object Content :
      Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleStageFragment.Content> {
    /**
     * A content item without a type key throws at type!!; any other keys in the item are skipped.
     */
    private val RESPONSE_NAMES: List<String> = listOf("type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleStageFragment.Content {
      var type: MagazineArticleContentType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = MagazineArticleContentType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleStageFragment.Content(
        type = type!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleStageFragment.Content,
    ) {
      writer.name("type")
      // The enum is written through the same type adapter that fromJson reads it with, so the two
      // directions stay symmetric.
      MagazineArticleContentType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }
}

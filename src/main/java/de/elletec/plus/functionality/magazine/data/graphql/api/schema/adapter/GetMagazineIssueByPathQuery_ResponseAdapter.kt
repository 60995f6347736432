/*
 * Converts the JSON data of the issue-by-path query to GetMagazineIssueByPathQuery.Data and back.
 * Data reads the one top-level field and passes its object to MagazineIssueByPath through a
 * buffered obj(true) wrapper. MagazineIssueByPath first reads __typename, then rewinds the reader
 * before each of four fragment adapters, so each one reads the same object from its start. Writing
 * follows the same order: the field name, then __typename and the four fragments into one shared
 * object. The fragments' fields therefore sit flat beside __typename instead of being nested.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.magazine.data.graphql.api.schema.GetMagazineIssueByPathQuery
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleIssueDetailFragmentImpl_ResponseAdapter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueArticlesFragmentImpl_ResponseAdapter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueBaseFragmentImpl_ResponseAdapter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueImageFragmentImpl_ResponseAdapter

object GetMagazineIssueByPathQuery_ResponseAdapter {
  object Data : Adapter<GetMagazineIssueByPathQuery.Data> {
    /**
     * selectName returns a name's position in this list, so index 0 stands for
     * magazineIssueByPath.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "magazineIssueByPath"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineIssueByPathQuery.Data {
      var _magazineIssueByPath: GetMagazineIssueByPathQuery.MagazineIssueByPath? = null
      // Reads fields until selectName returns anything but 0. With one listed name, an object
      // holding just magazineIssueByPath loops once to store it and breaks on the next call.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole nested object, which the nested adapter needs because it
          // calls rewind on the reader.
          0 -> _magazineIssueByPath = MagazineIssueByPath.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The field is required: if it never appeared, the !! throws instead of building Data.
      return GetMagazineIssueByPathQuery.Data(
        magazineIssueByPath = _magazineIssueByPath!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMagazineIssueByPathQuery.Data) {
      writer.name("magazineIssueByPath")
      MagazineIssueByPath.obj(true).toJson(writer, customScalarAdapters, value.magazineIssueByPath)
    }
  }

  object MagazineIssueByPath : Adapter<GetMagazineIssueByPathQuery.MagazineIssueByPath> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineIssueByPathQuery.MagazineIssueByPath {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The __typename loop has already moved through the object's keys. The reader is therefore
      // put back at the object's start before each fragment adapter. Without a rewind, the next
      // fragment would start where the previous read stopped.
      reader.rewind()
      val magazineIssueBaseFragment = MagazineIssueBaseFragmentImpl_ResponseAdapter.MagazineIssueBaseFragment.fromJson(
        reader, customScalarAdapters)
      reader.rewind()
      val magazineIssueImageFragment = MagazineIssueImageFragmentImpl_ResponseAdapter.MagazineIssueImageFragment.fromJson(
        reader, customScalarAdapters)
      reader.rewind()
      val magazineArticleIssueDetailFragment = MagazineArticleIssueDetailFragmentImpl_ResponseAdapter.MagazineArticleIssueDetailFragment.fromJson(
        reader, customScalarAdapters)
      reader.rewind()
      val magazineIssueArticlesFragment = MagazineIssueArticlesFragmentImpl_ResponseAdapter.MagazineIssueArticlesFragment.fromJson(
        reader, customScalarAdapters)
      // __typename is required as well; a missing value throws at the !!.
      return GetMagazineIssueByPathQuery.MagazineIssueByPath(
        __typename = typename!!,
        magazineIssueBaseFragment = magazineIssueBaseFragment,
        magazineIssueImageFragment = magazineIssueImageFragment,
        magazineArticleIssueDetailFragment = magazineArticleIssueDetailFragment,
        magazineIssueArticlesFragment = magazineIssueArticlesFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMagazineIssueByPathQuery.MagazineIssueByPath) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before the fragment adapters, so their fields go into the same object
      // as __typename, matching how fromJson read them.
      MagazineIssueBaseFragmentImpl_ResponseAdapter.MagazineIssueBaseFragment.toJson(writer, customScalarAdapters, value.magazineIssueBaseFragment)
      MagazineIssueImageFragmentImpl_ResponseAdapter.MagazineIssueImageFragment.toJson(writer, customScalarAdapters, value.magazineIssueImageFragment)
      MagazineArticleIssueDetailFragmentImpl_ResponseAdapter.MagazineArticleIssueDetailFragment.toJson(writer, customScalarAdapters, value.magazineArticleIssueDetailFragment)
      MagazineIssueArticlesFragmentImpl_ResponseAdapter.MagazineIssueArticlesFragment.toJson(writer, customScalarAdapters, value.magazineIssueArticlesFragment)
    }
  }
}

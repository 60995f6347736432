/*
 * Maps the JSON data of the magazine-issue query onto GetMagazineIssueQuery.Data and writes it
 * back. Data takes the required magazineIssue field and passes its object, buffered by obj(true),
 * to MagazineIssue. MagazineIssue picks out __typename, then rewinds the buffered reader before
 * each of four fragment adapters, and all four read the same fields. toJson writes __typename
 * followed by the four fragments into one object.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.magazine.data.graphql.api.schema.GetMagazineIssueQuery
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleIssueDetailFragmentImpl_ResponseAdapter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueArticlesFragmentImpl_ResponseAdapter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueBaseFragmentImpl_ResponseAdapter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueImageFragmentImpl_ResponseAdapter

object GetMagazineIssueQuery_ResponseAdapter {
  object Data : Adapter<GetMagazineIssueQuery.Data> {
    /**
     * selectName returns the index in this list, so 0 means magazineIssue and every other result
     * ends the read loop.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "magazineIssue"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineIssueQuery.Data {
      var _magazineIssue: GetMagazineIssueQuery.MagazineIssue? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The rewind calls in MagazineIssue.fromJson depend on this buffered copy of the object.
          0 -> _magazineIssue = MagazineIssue.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // magazineIssue is mandatory; if it never appeared, the !! throws.
      return GetMagazineIssueQuery.Data(
        magazineIssue = _magazineIssue!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMagazineIssueQuery.Data) {
      writer.name("magazineIssue")
      // When writing, the same obj(true) wrapper puts MagazineIssue.toJson inside an object after
      // the name.
      MagazineIssue.obj(true).toJson(writer, customScalarAdapters, value.magazineIssue)
    }
  }

  object MagazineIssue : Adapter<GetMagazineIssueQuery.MagazineIssue> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineIssueQuery.MagazineIssue {
      var typename: String? = null
      // This pass matches only __typename and ends once selectName returns a non-zero result.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each fragment adapter must start at the object's first key, so the reader is rewound
      // before every one of the four reads. Removing any rewind would leave that fragment reading
      // from where the previous read stopped.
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
      // A missing __typename throws at the !!. The fragment values are passed on as their adapters
      // returned them.
      return GetMagazineIssueQuery.MagazineIssue(
        __typename = typename!!,
        magazineIssueBaseFragment = magazineIssueBaseFragment,
        magazineIssueImageFragment = magazineIssueImageFragment,
        magazineArticleIssueDetailFragment = magazineArticleIssueDetailFragment,
        magazineIssueArticlesFragment = magazineIssueArticlesFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMagazineIssueQuery.MagazineIssue) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written first, so each fragment's fields are added beside __typename in the one
      // open object, which is where fromJson reads them from.
      MagazineIssueBaseFragmentImpl_ResponseAdapter.MagazineIssueBaseFragment.toJson(writer, customScalarAdapters, value.magazineIssueBaseFragment)
      MagazineIssueImageFragmentImpl_ResponseAdapter.MagazineIssueImageFragment.toJson(writer, customScalarAdapters, value.magazineIssueImageFragment)
      MagazineArticleIssueDetailFragmentImpl_ResponseAdapter.MagazineArticleIssueDetailFragment.toJson(writer, customScalarAdapters, value.magazineArticleIssueDetailFragment)
      MagazineIssueArticlesFragmentImpl_ResponseAdapter.MagazineIssueArticlesFragment.toJson(writer, customScalarAdapters, value.magazineIssueArticlesFragment)
    }
  }
}

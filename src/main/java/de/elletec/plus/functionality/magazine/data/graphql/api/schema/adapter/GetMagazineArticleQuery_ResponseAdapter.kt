/*
 * Converts the JSON response of GetMagazineArticleQuery into GetMagazineArticleQuery.Data and
 * back, using Apollo's streaming JsonReader and JsonWriter. Data reads the single magazineArticle
 * field and hands that object to MagazineArticle. MagazineArticle first picks out __typename, then
 * rewinds the same object six times so each fragment adapter can read its own fields from the
 * start. Those rewinds are why the article object is always read through a buffered obj(true)
 * wrapper. Writing mirrors reading: __typename first, then each fragment's fields into the same
 * object, in the same fixed order as parsing.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.magazine.data.graphql.api.schema.GetMagazineArticleQuery
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleBaseFragmentImpl_ResponseAdapter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleDataFragmentImpl_ResponseAdapter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleImageFragmentImpl_ResponseAdapter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleIssuesFragmentImpl_ResponseAdapter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleParentFragmentImpl_ResponseAdapter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleStageFragmentImpl_ResponseAdapter

object GetMagazineArticleQuery_ResponseAdapter {
  object Data : Adapter<GetMagazineArticleQuery.Data> {
    /**
     * selectName returns the index of a name in this list, so index 0 means magazineArticle; any
     * other result ends the loop below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("magazineArticle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineArticleQuery.Data {
      var magazineArticle: GetMagazineArticleQuery.MagazineArticle? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole article object, which is what lets
          // MagazineArticle.fromJson call rewind on it repeatedly; with an unbuffered obj() those
          // rewinds would have nothing to return to.
          0 -> magazineArticle = MagazineArticle.obj(true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If magazineArticle never appeared in the response, the variable is still null and !!
      // throws a NullPointerException, so a missing article fails the parse instead of yielding an
      // empty Data.
      return GetMagazineArticleQuery.Data(
        magazineArticle = magazineArticle!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMagazineArticleQuery.Data,
    ) {
      writer.name("magazineArticle")
      // The obj wrapper brackets the fields written by MagazineArticle.toJson inside their own
      // JSON object under the magazineArticle key.
      MagazineArticle.obj(true).toJson(writer, customScalarAdapters, value.magazineArticle)
    }
  }

  object MagazineArticle : Adapter<GetMagazineArticleQuery.MagazineArticle> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineArticleQuery.MagazineArticle {
      var typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // After the __typename scan the reader sits at the end of the object, so rewind moves it
      // back to the start; each fragment adapter needs its own rewind because the previous one
      // consumed the object again.
      reader.rewind()
      val baseFragment = MagazineArticleBaseFragmentImpl_ResponseAdapter.MagazineArticleBaseFragment.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val stageFragment = MagazineArticleStageFragmentImpl_ResponseAdapter.MagazineArticleStageFragment.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val imageFragment = MagazineArticleImageFragmentImpl_ResponseAdapter.MagazineArticleImageFragment.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val parentFragment = MagazineArticleParentFragmentImpl_ResponseAdapter.MagazineArticleParentFragment.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val dataFragment = MagazineArticleDataFragmentImpl_ResponseAdapter.MagazineArticleDataFragment.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val issuesFragment = MagazineArticleIssuesFragmentImpl_ResponseAdapter.MagazineArticleIssuesFragment.fromJson(reader, customScalarAdapters)
      // __typename is required, so a response object lacking it throws here even if every fragment
      // parsed.
      return GetMagazineArticleQuery.MagazineArticle(
        __typename = typename!!,
        magazineArticleBaseFragment = baseFragment,
        magazineArticleStageFragment = stageFragment,
        magazineArticleImageFragment = imageFragment,
        magazineArticleParentFragment = parentFragment,
        magazineArticleDataFragment = dataFragment,
        magazineArticleIssuesFragment = issuesFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMagazineArticleQuery.MagazineArticle,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapters are called with no name written first, so whatever they write lands
      // as plain fields of the same object that holds __typename.
      MagazineArticleBaseFragmentImpl_ResponseAdapter.MagazineArticleBaseFragment.toJson(writer, customScalarAdapters, value.magazineArticleBaseFragment)
      MagazineArticleStageFragmentImpl_ResponseAdapter.MagazineArticleStageFragment.toJson(writer, customScalarAdapters, value.magazineArticleStageFragment)
      MagazineArticleImageFragmentImpl_ResponseAdapter.MagazineArticleImageFragment.toJson(writer, customScalarAdapters, value.magazineArticleImageFragment)
      MagazineArticleParentFragmentImpl_ResponseAdapter.MagazineArticleParentFragment.toJson(writer, customScalarAdapters, value.magazineArticleParentFragment)
      MagazineArticleDataFragmentImpl_ResponseAdapter.MagazineArticleDataFragment.toJson(writer, customScalarAdapters, value.magazineArticleDataFragment)
      MagazineArticleIssuesFragmentImpl_ResponseAdapter.MagazineArticleIssuesFragment.toJson(writer, customScalarAdapters, value.magazineArticleIssuesFragment)
    }
  }
}

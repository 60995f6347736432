/*
 * Parses the response of the article-by-path query, where one JSON object carries the fields of
 * five fragments at once. Data reads magazineArticleByPath through a buffered adapter.
 * MagazineArticleByPath first collects __typename, then rewinds the reader before each fragment
 * adapter, so every fragment reads the same object from its start and takes its own fields.
 * Writing goes the other way: __typename first, then each fragment's fields into the same flat
 * object.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.GetMagazineArticleByPathQuery
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleBaseFragmentImpl_ResponseAdapter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleDataFragmentImpl_ResponseAdapter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleImageFragmentImpl_ResponseAdapter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleParentFragmentImpl_ResponseAdapter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleStageFragmentImpl_ResponseAdapter

object GetMagazineArticleByPathQuery_ResponseAdapter {
  object Data : Adapter<GetMagazineArticleByPathQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("magazineArticleByPath")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineArticleByPathQuery.Data {
      var _magazineArticleByPath: GetMagazineArticleByPathQuery.MagazineArticleByPath? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole nested object before parsing it. The rewind() calls in
          // MagazineArticleByPath depend on this buffering.
          0 -> _magazineArticleByPath = MagazineArticleByPath.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing magazineArticleByPath key makes the !! throw, so Data is never built with an
      // absent article.
      return GetMagazineArticleByPathQuery.Data(
        magazineArticleByPath = _magazineArticleByPath!!
      )
    }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMagazineArticleByPathQuery.Data) {
      writer.name("magazineArticleByPath")
      MagazineArticleByPath.obj(true).toJson(writer, customScalarAdapters, value.magazineArticleByPath)
    }
  }

  object MagazineArticleByPath : Adapter<GetMagazineArticleByPathQuery.MagazineArticleByPath> {
    /**
     * Only __typename is matched here. The article's other fields are read by the fragment
     * adapters after the rewinds.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineArticleByPathQuery.MagazineArticleByPath {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop above has already consumed the buffered object, and rewind() moves the reader
      // back to its start. Every fragment parse needs that fresh start, so each one is preceded by
      // its own rewind.
      reader.rewind()
      val __magazineArticleBaseFragment = MagazineArticleBaseFragmentImpl_ResponseAdapter.MagazineArticleBaseFragment.fromJson(reader, customScalarAdapters)
      reader.rewind()
      // For example, say the object holds __typename plus stage and image fields. The stage
      // adapter reads its fields, the next rewind returns to the first key, and the image adapter
      // then reads its fields from the same object.
      val __magazineArticleStageFragment = MagazineArticleStageFragmentImpl_ResponseAdapter.MagazineArticleStageFragment.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val __magazineArticleImageFragment = MagazineArticleImageFragmentImpl_ResponseAdapter.MagazineArticleImageFragment.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val __magazineArticleParentFragment = MagazineArticleParentFragmentImpl_ResponseAdapter.MagazineArticleParentFragment.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val __magazineArticleDataFragment = MagazineArticleDataFragmentImpl_ResponseAdapter.MagazineArticleDataFragment.fromJson(reader, customScalarAdapters)
      // If __typename is absent from the object, _typename stays null and the !! throws
      // NullPointerException.
      return GetMagazineArticleByPathQuery.MagazineArticleByPath(
        __typename = _typename!!,
        magazineArticleBaseFragment = __magazineArticleBaseFragment,
        magazineArticleStageFragment = __magazineArticleStageFragment,
        magazineArticleImageFragment = __magazineArticleImageFragment,
        magazineArticleParentFragment = __magazineArticleParentFragment,
        magazineArticleDataFragment = __magazineArticleDataFragment
      )
    }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMagazineArticleByPathQuery.MagazineArticleByPath) {
      writer.name("__typename")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No writer.name is emitted before the fragment calls. Each fragment writes its fields
      // straight into the current object, which flattens all five back into the single object the
      // reader expects.
      MagazineArticleBaseFragmentImpl_ResponseAdapter.MagazineArticleBaseFragment.toJson(writer, customScalarAdapters, value.magazineArticleBaseFragment)
      MagazineArticleStageFragmentImpl_ResponseAdapter.MagazineArticleStageFragment.toJson(writer, customScalarAdapters, value.magazineArticleStageFragment)
      MagazineArticleImageFragmentImpl_ResponseAdapter.MagazineArticleImageFragment.toJson(writer, customScalarAdapters, value.magazineArticleImageFragment)
      MagazineArticleParentFragmentImpl_ResponseAdapter.MagazineArticleParentFragment.toJson(writer, customScalarAdapters, value.magazineArticleParentFragment)
      MagazineArticleDataFragmentImpl_ResponseAdapter.MagazineArticleDataFragment.toJson(writer, customScalarAdapters, value.magazineArticleDataFragment)
    }
  }
}

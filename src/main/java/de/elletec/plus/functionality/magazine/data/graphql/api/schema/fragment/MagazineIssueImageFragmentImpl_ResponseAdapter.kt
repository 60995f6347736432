/*
 * Reads and writes the single issueImageNullable field of an issue object as
 * MagazineIssueImageFragment. fromJson scans the object for that one name, skips all other fields,
 * and then requires that the name was found.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MagazineIssueImageFragmentImpl_ResponseAdapter {
  object MagazineIssueImageFragment :
      Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueImageFragment> {
    private val RESPONSE_NAMES: List<String> = listOf("issueImageNullable")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueImageFragment {
      var _issueImageNullable: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter reads a non-null string, which matches the non-null constructor argument
          // below.
          0 -> _issueImageNullable = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the field never appeared, !! throws NullPointerException instead of building a fragment
      // without an image.
      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueImageFragment(
        issueImageNullable = _issueImageNullable!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueImageFragment
    ) {
      // The caller opens and closes the enclosing object, so only this one name and value are
      // written.
      writer.name("issueImageNullable")
      StringAdapter.toJson(writer, customScalarAdapters, value.issueImageNullable)
    }
  }
}

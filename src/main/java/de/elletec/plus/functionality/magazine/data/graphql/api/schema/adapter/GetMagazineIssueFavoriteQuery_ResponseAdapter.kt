/*
 * Converts the data of the favorite query between JSON and the GetMagazineIssueFavoriteQuery
 * types; this query is keyed on magazineIssue rather than magazineIssueByPath. Data reads the one
 * required object through an unbuffered obj() wrapper, and MagazineIssue extracts the nullable
 * favorite flag. toJson mirrors that nesting.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.magazine.data.graphql.api.schema.GetMagazineIssueFavoriteQuery

object GetMagazineIssueFavoriteQuery_ResponseAdapter {
  object Data : Adapter<GetMagazineIssueFavoriteQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "magazineIssue"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineIssueFavoriteQuery.Data {
      var _magazineIssue: GetMagazineIssueFavoriteQuery.MagazineIssue? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _magazineIssue = MagazineIssue.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response lacks magazineIssue, the !! throws rather than returning Data without an
      // issue.
      return GetMagazineIssueFavoriteQuery.Data(
        magazineIssue = _magazineIssue!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMagazineIssueFavoriteQuery.Data) {
      writer.name("magazineIssue")
      MagazineIssue.obj().toJson(writer, customScalarAdapters, value.magazineIssue)
    }
  }

  object MagazineIssue : Adapter<GetMagazineIssueFavoriteQuery.MagazineIssue> {
    /**
     * Index 0 of this list is the only value that makes the loop below store favorite.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "favorite"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineIssueFavoriteQuery.MagazineIssue {
      // Null until the field is read. An absent favorite key and a JSON null both leave the result
      // null.
      var _favorite: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _favorite = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMagazineIssueFavoriteQuery.MagazineIssue(
        favorite = _favorite
      )
    }

    /**
     * Emits the favorite name even for a null value, so the written object always has the key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMagazineIssueFavoriteQuery.MagazineIssue) {
      writer.name("favorite")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.favorite)
    }
  }
}

/*
 * Reads and writes the data of the favorite-by-path query. Data unwraps the top-level
 * magazineIssueByPath object with a plain obj() wrapper, and MagazineIssueByPath pulls out the
 * optional favorite flag. No fragments are involved, so there is no buffering or rewind, and the
 * reader passes through the object once.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.magazine.data.graphql.api.schema.GetMagazineIssueFavoriteByPathQuery

object GetMagazineIssueFavoriteByPathQuery_ResponseAdapter {
  object Data : Adapter<GetMagazineIssueFavoriteByPathQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "magazineIssueByPath"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineIssueFavoriteByPathQuery.Data {
      var _magazineIssueByPath: GetMagazineIssueFavoriteByPathQuery.MagazineIssueByPath? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _magazineIssueByPath = MagazineIssueByPath.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // magazineIssueByPath must be present; a missing field throws at the !!.
      return GetMagazineIssueFavoriteByPathQuery.Data(
        magazineIssueByPath = _magazineIssueByPath!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMagazineIssueFavoriteByPathQuery.Data) {
      writer.name("magazineIssueByPath")
      MagazineIssueByPath.obj().toJson(writer, customScalarAdapters, value.magazineIssueByPath)
    }
  }

  object MagazineIssueByPath : Adapter<GetMagazineIssueFavoriteByPathQuery.MagazineIssueByPath> {
    /**
     * Only favorite is listed, so selectName yields 0 for it alone, and any other result ends the
     * loop below.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "favorite"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineIssueFavoriteByPathQuery.MagazineIssueByPath {
      // favorite stays null both when the field is absent and when its value is JSON null, since
      // NullableBooleanAdapter accepts null.
      var _favorite: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _favorite = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMagazineIssueFavoriteByPathQuery.MagazineIssueByPath(
        favorite = _favorite
      )
    }

    /**
     * Writing always emits the favorite name, with a null value when the flag is null, so reading
     * this output back yields the same nullable flag.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMagazineIssueFavoriteByPathQuery.MagazineIssueByPath) {
      writer.name("favorite")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.favorite)
    }
  }
}

/*
 * Reads and writes the response of the favorite-by-path query, which returns only whether an
 * article is marked as favorite. Data reads the required magazineArticleByPath object and passes
 * it to MagazineArticleByPath, whose single favorite field may be null. toJson writes both levels
 * back in the same shape.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.GetMagazineArticleFavoriteByPathQuery

object GetMagazineArticleFavoriteByPathQuery_ResponseAdapter {
  object Data : Adapter<GetMagazineArticleFavoriteByPathQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("magazineArticleByPath")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineArticleFavoriteByPathQuery.Data {
      var _magazineArticleByPath: GetMagazineArticleFavoriteByPathQuery.MagazineArticleByPath? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Plain obj() is enough here because nothing below rewinds the reader, unlike the
          // five-fragment article query.
          0 -> _magazineArticleByPath = MagazineArticleByPath.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent magazineArticleByPath key makes the !! throw, because the article object itself
      // is required.
      return GetMagazineArticleFavoriteByPathQuery.Data(
        magazineArticleByPath = _magazineArticleByPath!!
      )
    }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMagazineArticleFavoriteByPathQuery.Data) {
      writer.name("magazineArticleByPath")
      MagazineArticleByPath.obj().toJson(writer, customScalarAdapters, value.magazineArticleByPath)
    }
  }

  object MagazineArticleByPath : Adapter<GetMagazineArticleFavoriteByPathQuery.MagazineArticleByPath> {
    private val RESPONSE_NAMES: List<String> = listOf("favorite")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineArticleFavoriteByPathQuery.MagazineArticleByPath {
      var _favorite: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableBooleanAdapter accepts a JSON null, and an absent key also leaves _favorite
          // null. The result therefore cannot tell these two cases apart.
          0 -> _favorite = com.apollographql.apollo3.api.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMagazineArticleFavoriteByPathQuery.MagazineArticleByPath(
        favorite = _favorite
      )
    }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMagazineArticleFavoriteByPathQuery.MagazineArticleByPath) {
      writer.name("favorite")
      // A null favorite is written back as an explicit JSON null under the same key.
      com.apollographql.apollo3.api.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.favorite)
    }
  }
}

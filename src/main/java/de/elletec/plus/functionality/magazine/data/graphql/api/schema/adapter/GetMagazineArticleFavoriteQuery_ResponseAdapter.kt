/*
 * Reads and writes the response of the favorite query, whose top-level field is magazineArticle
 * instead of magazineArticleByPath but which carries the same nullable favorite flag. Data
 * requires the magazineArticle object and delegates it to MagazineArticle. toJson writes both
 * levels back in the same order.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.GetMagazineArticleFavoriteQuery

object GetMagazineArticleFavoriteQuery_ResponseAdapter {
  object Data : Adapter<GetMagazineArticleFavoriteQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("magazineArticle")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineArticleFavoriteQuery.Data {
      var _magazineArticle: GetMagazineArticleFavoriteQuery.MagazineArticle? = null
      while (true) {
        // selectName returns 0 only for magazineArticle, and any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _magazineArticle = MagazineArticle.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without magazineArticle leaves the variable null, and the !! then throws
      // NullPointerException.
      return GetMagazineArticleFavoriteQuery.Data(
        magazineArticle = _magazineArticle!!
      )
    }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMagazineArticleFavoriteQuery.Data) {
      writer.name("magazineArticle")
      MagazineArticle.obj().toJson(writer, customScalarAdapters, value.magazineArticle)
    }
  }

  object MagazineArticle : Adapter<GetMagazineArticleFavoriteQuery.MagazineArticle> {
    private val RESPONSE_NAMES: List<String> = listOf("favorite")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineArticleFavoriteQuery.MagazineArticle {
      var _favorite: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // favorite may be JSON null, so the nullable adapter is used. The value stays null both
          // for an explicit null and for a missing key.
          0 -> _favorite = com.apollographql.apollo3.api.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMagazineArticleFavoriteQuery.MagazineArticle(
        favorite = _favorite
      )
    }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMagazineArticleFavoriteQuery.MagazineArticle) {
      writer.name("favorite")
      // toJson always emits the favorite key and writes null when value.favorite is null.
      com.apollographql.apollo3.api.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.favorite)
    }
  }
}

/*
 * Converts the JSON response of the legal text query into GetLegalTextQuery.Data and back through
 * Apollo's Adapter contract. Data reads the single root field legalTextV2 and hands the nested
 * object to LegalTextV2. LegalTextV2 reads six scalar fields through the category, Instant and
 * String adapters, passing the same customScalarAdapters to each. Field names and their order
 * mirror the selections declared for the query, so adding a field means changing the name list,
 * the read loop and the writer together.
 */
package de.elletec.plus.functionality.core.legal.text.data.graphql.api.schema.adapter

import com.apollographql.apollo3.adapter.KotlinxInstantAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import de.elletec.plus.functionality.core.legal.text.data.graphql.api.schema.GetLegalTextQuery
import de.elletec.plus.functionality.shared.core.graphql.schema.type.LegalTextCategory
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.LegalTextCategory_ResponseAdapter

import kotlinx.datetime.Instant
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GetLegalTextQuery_ResponseAdapter {
  // Top level operation
  object Data : Adapter<GetLegalTextQuery.Data> {
    /**
     * A name's position in this list is the index selectName returns, so the list must stay in
     * step with the when branches below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("legalTextV2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLegalTextQuery.Data {
      var _legalTextV2: GetLegalTextQuery.LegalTextV2? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // legalTextV2 may be null in the response, so nullable() accepts a JSON null, and obj
          // wraps the nested adapter to read it as a JSON object.
          0 -> _legalTextV2 = LegalTextV2.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetLegalTextQuery.Data(
        legalTextV2 = _legalTextV2
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLegalTextQuery.Data) {
      writer.name("legalTextV2")
      LegalTextV2.obj(false).nullable().toJson(writer, customScalarAdapters, value.legalTextV2)
    }
  }

  // Field specific adapters
  object LegalTextV2 : Adapter<GetLegalTextQuery.LegalTextV2> {
    /**
     * The order of this list fixes the branch numbers in fromJson. For example, a "data" key
     * yields index 2 and is read as a String.
     */
    private val RESPONSE_NAMES: List<String> = listOf("category", "createdAt", "data", "id", "releaseDate", "version")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLegalTextQuery.LegalTextV2 {
      var _category: LegalTextCategory? = null
      var _createdAt: Instant? = null
      var _data: String? = null
      var _id: String? = null
      var _releaseDate: Instant? = null
      var _version: String? = null

      // Fields may arrive in any order. Each recognised name fills its slot, and any other result
      // from selectName ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _category = LegalTextCategory_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _createdAt = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          2 -> _data = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _releaseDate = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          5 -> _version = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is declared non-null. If any one never appeared in the object, !! throws a
      // NullPointerException instead of building a partial LegalTextV2.
      return GetLegalTextQuery.LegalTextV2(
        category = _category!!,
        createdAt = _createdAt!!,
        data = _data!!,
        id = _id!!,
        releaseDate = _releaseDate!!,
        version = _version!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLegalTextQuery.LegalTextV2) {
      writer.name("category")
      LegalTextCategory_ResponseAdapter.toJson(writer, customScalarAdapters, value.category)
      writer.name("createdAt")
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("data")
      StringAdapter.toJson(writer, customScalarAdapters, value.data)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("releaseDate")
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.releaseDate)
      writer.name("version")
      StringAdapter.toJson(writer, customScalarAdapters, value.version)
    }
  }
}

/*
 * Converts the GetIsAiringAllowedQuery JSON response to and from its Kotlin classes. Data reads
 * the single airtime field and passes the nested object to Airtime through obj(), which wraps
 * Airtime so the nested object's braces are handled around its field reads. Each fromJson collects
 * fields into nullable locals in whatever order the JSON lists them. It builds the result only
 * after the loop ends, and the !! on each local makes every listed field required.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetIsAiringAllowedQuery

object GetIsAiringAllowedQuery_ResponseAdapter {

  // Airtime
  object Airtime : Adapter<GetIsAiringAllowedQuery.Airtime> {

    /**
     * A name's position in this list is the index selectName returns, so the list must stay in
     * step with the when branches below; for example airingAllowedPeriodEnd yields 2 and is read
     * into the third local.
     */
    private val RESPONSE_NAMES = listOf("airingAllowed", "airingAllowedPeriodStart", "airingAllowedPeriodEnd")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIsAiringAllowedQuery.Airtime {
      var airingAllowed: Boolean? = null
      // The period bounds are read with AnyAdapter, so they keep whatever JSON value the server
      // sent rather than being parsed into a typed date.
      var airingAllowedPeriodStart: Any? = null
      var airingAllowedPeriodEnd: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> airingAllowed = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> airingAllowedPeriodStart = AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> airingAllowedPeriodEnd = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required: if one never appears in the JSON, its local stays null and
      // the !! throws NullPointerException.
      return GetIsAiringAllowedQuery.Airtime(
        airingAllowed = airingAllowed!!,
        airingAllowedPeriodStart = airingAllowedPeriodStart!!,
        airingAllowedPeriodEnd = airingAllowedPeriodEnd!!
      )
    }

    /**
     * Writes only names and values in list order; opening and closing the enclosing object is left
     * to the obj() wrapper that Data uses.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetIsAiringAllowedQuery.Airtime) {
      writer.name("airingAllowed")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.airingAllowed)

      writer.name("airingAllowedPeriodStart")
      AnyAdapter.toJson(writer, customScalarAdapters, value.airingAllowedPeriodStart)

      writer.name("airingAllowedPeriodEnd")
      AnyAdapter.toJson(writer, customScalarAdapters, value.airingAllowedPeriodEnd)
    }
  }

  // Data
  object Data : Adapter<GetIsAiringAllowedQuery.Data> {

    private val RESPONSE_NAMES = listOf("airtime")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIsAiringAllowedQuery.Data {
      var airtime: GetIsAiringAllowedQuery.Airtime? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps Airtime so the nested JSON object is entered and left around Airtime's own
          // field loop.
          0 -> airtime = Airtime.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetIsAiringAllowedQuery.Data(
        airtime = airtime!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetIsAiringAllowedQuery.Data) {
      writer.name("airtime")
      Airtime.obj().toJson(writer, customScalarAdapters, value.airtime)
    }
  }
}

/*
 * Converts the JSON result of a PIN check into its Data object and back, and that object carries
 * one Boolean field. fromJson expects the reader to be inside the response object already, and
 * toJson expects the writer to have opened it, because neither method begins or ends an object
 * itself.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.ValidateParentalControlPinV2Query

object ValidateParentalControlPinV2Query_ResponseAdapter {
  object Data : Adapter<ValidateParentalControlPinV2Query.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("parentalControlValidatePinV2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidateParentalControlPinV2Query.Data {
      var parentalControlValidatePinV2: Boolean? = null
      while(true) {
        // selectName returns the field's index in RESPONSE_NAMES, so 0 is the only case that is
        // read; any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> parentalControlValidatePinV2 = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the field never appeared in the object, the !! throws instead of treating the answer as
      // false.
      return ValidateParentalControlPinV2Query.Data(
          parentalControlValidatePinV2 = parentalControlValidatePinV2!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ValidateParentalControlPinV2Query.Data
    ) {
      writer.name("parentalControlValidatePinV2")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.parentalControlValidatePinV2)
    }
  }
}

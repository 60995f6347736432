/*
 * Writes the optional "platform" variable of GetProductOfferingsQuery as JSON, or nothing at all
 * when it is absent. Reading variables back is rejected with an exception.
 */
package de.elletec.plus.functionality.inapppurchase.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import de.elletec.plus.functionality.inapppurchase.data.graphql.api.schema.GetProductOfferingsQuery
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.OfferProductPlatform_ResponseAdapter

internal object GetProductOfferingsQuery_VariablesAdapter : Adapter<GetProductOfferingsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductOfferingsQuery {
    // Variables are only serialized, so reading them always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductOfferingsQuery) {
    // Optional.Absent leaves the variable out of the request entirely, while
    // Optional.Present(null) still writes "platform": null.
    if (value.platform is Optional.Present) {
      writer.name("platform")
      // present() unwraps the Optional, and nullable() lets a null inside it be written as JSON
      // null.
      OfferProductPlatform_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.platform)
    }
  }
}

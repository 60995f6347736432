/*
 * Serializes filter, the one required variable of GetWidgetsForHeroBannerQuery, as a nested JSON
 * object. The shared TeaserListFilter_InputAdapter writes the object's fields, and the caller
 * opens the outer object.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.TeaserListFilter_InputAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetWidgetsForHeroBannerQuery

internal object GetWidgetsForHeroBannerQuery_VariablesAdapter : Adapter<GetWidgetsForHeroBannerQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWidgetsForHeroBannerQuery {
    // Input variables have no decoding path, so fromJson always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWidgetsForHeroBannerQuery) {
    writer.name("filter")
    // obj() opens and closes braces around the fields TeaserListFilter_InputAdapter writes, giving
    // "filter":{...}. There is no Optional or nullable wrapper, so the key is always written.
    TeaserListFilter_InputAdapter.obj().toJson(writer, customScalarAdapters, value.filter)
  }
}

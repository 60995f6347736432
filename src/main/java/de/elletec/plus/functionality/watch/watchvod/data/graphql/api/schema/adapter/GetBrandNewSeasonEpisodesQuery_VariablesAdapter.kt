/*
 * Writes the one required variable of GetBrandNewSeasonEpisodesQuery, teaserListByIdId, as a
 * string pair into an object the caller has opened. Reading variables back always throws.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetBrandNewSeasonEpisodesQuery

internal object GetBrandNewSeasonEpisodesQuery_VariablesAdapter : Adapter<GetBrandNewSeasonEpisodesQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBrandNewSeasonEpisodesQuery {
    // Variables have no reading path, so this call throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBrandNewSeasonEpisodesQuery) {
    writer.name("teaserListByIdId")
    // StringAdapter takes a non-null String, so the key is always written with a string value and
    // never with JSON null.
    StringAdapter.toJson(writer, customScalarAdapters, value.teaserListByIdId)
  }
}

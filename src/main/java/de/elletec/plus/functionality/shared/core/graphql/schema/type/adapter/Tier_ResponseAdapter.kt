/*
 * Reads and writes Tier values as bare JSON strings, parsing through Tier.safeValueOf and writing
 * each value's rawValue.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier

public object Tier_ResponseAdapter : Adapter<Tier> {
  /**
   * Because of the !!, a JSON null token throws NullPointerException rather than producing a Tier.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Tier = Tier.safeValueOf(reader.nextString()!!)

  public override
      fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Tier
  ) {
    writer.value(value.rawValue)
  }
}

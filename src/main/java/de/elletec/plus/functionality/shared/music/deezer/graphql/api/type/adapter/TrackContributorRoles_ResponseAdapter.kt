/*
 * Maps TrackContributorRoles to and from a single JSON string. fromJson resolves the string read
 * from the reader through TrackContributorRoles.safeValueOf, and toJson writes rawValue, keeping
 * both directions on the schema's spelling.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.TrackContributorRoles

@SuppressWarnings("DuplicatedCode", "LocalVariableName", "RedundantVisibilityModifier")
public object TrackContributorRoles_ResponseAdapter : Adapter<TrackContributorRoles> {
  /**
   * The !! turns a null result from nextString() into a NullPointerException before safeValueOf
   * runs.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrackContributorRoles
      = TrackContributorRoles.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TrackContributorRoles,
  ) {
    // Writes rawValue rather than the Kotlin name, so the output matches what fromJson accepts.
    writer.value(value.rawValue)
  }
}

/*
 * Turns ContributorRoles values into JSON strings and back for GraphQL requests and responses.
 * fromJson reads the token into a local and resolves it with ContributorRoles.safeValueOf, and
 * toJson writes the value's rawValue.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.ContributorRoles

@SuppressWarnings("DuplicatedCode", "LocalVariableName", "RedundantVisibilityModifier")
public object ContributorRoles_ResponseAdapter : Adapter<ContributorRoles> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContributorRoles {
    // A null from nextString() makes the !! throw a NullPointerException, so str is never null.
    val str = reader.nextString()!!
    return ContributorRoles.safeValueOf(str)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ContributorRoles,
  ) {
    // rawValue is the string the schema uses, so fromJson followed by toJson reproduces the token
    // that was read.
    writer.value(value.rawValue)
  }
}

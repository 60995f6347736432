/*
 * Writes the AddMusicFavoriteMutation variables: id every time, and origin only when it is
 * Optional.Present.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.music.graphql.api.schema.AddMusicFavoriteMutation

/** Writes the operation's variables. */
internal object AddMusicFavoriteMutation_VariablesAdapter {
  fun serialize(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddMusicFavoriteMutation) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // An Absent origin writes no key at all. Present(null) writes "origin": null, and any other
    // Present value is written as its toString(), so Absent and Present(null) reach the server
    // differently.
    if (value.origin is Optional.Present<*>) {
      writer.name("origin")
      // The enum is sent by its name, as the schema's MusicFavoritOrigin values read.
      (value.origin as Optional.Present<*>).value?.let { writer.value(it.toString()) } ?: writer.nullValue()
    }
  }
}

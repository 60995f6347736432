/*
 * Writes the AddMusicFavoritesMutation variables: the ids array every time, then origin only when
 * it is Optional.Present, following the same rules as the single-favorite adapter.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.music.graphql.api.schema.AddMusicFavoritesMutation

/** Writes the operation's variables. */
internal object AddMusicFavoritesMutation_VariablesAdapter {
  fun serialize(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddMusicFavoritesMutation) {
    writer.name("ids")
    // The array is written by hand with one StringAdapter call per id in list order, so ids [a, b]
    // become ["a","b"] and an empty list becomes [].
    writer.beginArray()
    value.ids.forEach { StringAdapter.toJson(writer, customScalarAdapters, it) }
    writer.endArray()
    if (value.origin is Optional.Present<*>) {
      writer.name("origin")
      // The enum is sent by its name, as the schema's MusicFavoritOrigin values read.
      (value.origin as Optional.Present<*>).value?.let { writer.value(it.toString()) } ?: writer.nullValue()
    }
  }
}

/*
 * Writes the variables of the albums-by-artist query as JSON keys into an object the caller has
 * already opened. Reading variables back is rejected with an IllegalStateException. id and
 * batchSize are always written, while cursor, order, mode and roles are written only when they are
 * set.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetAlbumsByArtistQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.adapter.AlbumOrder_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.adapter.ContributorRoles_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.adapter.DiscographyMode_ResponseAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

object GetAlbumsByArtistQuery_VariablesAdapter : Adapter<GetAlbumsByArtistQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAlbumsByArtistQuery {
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAlbumsByArtistQuery) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("batchSize")
      IntAdapter.toJson(writer, customScalarAdapters, value.batchSize)
      // The Optional.Present check tells an unset value from one set to null: Optional.Absent
      // leaves the key out entirely, while Optional.Present(null) writes "cursor": null.
      if (value.cursor is Optional.Present) {
        writer.name("cursor")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cursor)
      }
      if (value.order is Optional.Present) {
        writer.name("order")
        // order and mode go through enum adapters wrapped in nullable() and present(), so the
        // value inside the Optional, which may be null, is what gets written.
        AlbumOrder_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.order)
      }
      if (value.mode is Optional.Present) {
        writer.name("mode")
        DiscographyMode_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.mode)
      }
      if (value.roles is Optional.Present) {
        writer.name("roles")
        // roles is a list of enum values that may itself be null; present() unwraps the Optional
        // before the list adapter writes each element.
        ContributorRoles_ResponseAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.roles)
      }
    }
  }

package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetAlbumsByArtistQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.adapter.AlbumOrder_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.adapter.ContributorRoles_ResponseAdapter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.adapter.DiscographyMode_ResponseAdapter

/**
 * This adapter only serialises the query's variables. Reading them back is not supported and
 * always throws.
 */
object GetAlbumsByArtistQuery_VariablesAdapter : Adapter<GetAlbumsByArtistQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAlbumsByArtistQuery {
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAlbumsByArtistQuery) {
      // id and batchSize are written unconditionally. The remaining variables depend on their
      // Optional state.
      writer.Z0("id")
      Adapters.a.toJson(writer, customScalarAdapters, value.id)
      writer.Z0("batchSize")
      Adapters.b.toJson(writer, customScalarAdapters, value.batchSize)
      // Optional variables are written only when Present. An Absent value leaves the key out
      // entirely, while Present holding null still writes the key. Under GraphQL rules, an omitted
      // variable falls back to its declared default.
      if (value.cursor is Optional.Present) {
        writer.Z0("cursor")
        Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.cursor)
      }
      if (value.order is Optional.Present) {
        writer.Z0("order")
        Adapters.e(Adapters.b(AlbumOrder_ResponseAdapter)).toJson(writer, customScalarAdapters, value.order)
      }
      if (value.mode is Optional.Present) {
        writer.Z0("mode")
        Adapters.e(Adapters.b(DiscographyMode_ResponseAdapter)).toJson(writer, customScalarAdapters, value.mode)
      }
      if (value.roles is Optional.Present) {
        writer.Z0("roles")
        // Roles is the only list variable. Each element goes through the enum adapter.
        Adapters.e(Adapters.b(Adapters.a(ContributorRoles_ResponseAdapter))).toJson(writer, customScalarAdapters, value.roles)
      }
    }
  }

/*
 * Exposes the schema type PlaylistMutationFavoriteAddOut as an Apollo ObjectType created once with
 * only the name.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.type

import com.apollographql.apollo3.api.ObjectType

public class PlaylistMutationFavoriteAddOut {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "PlaylistMutationFavoriteAddOut").build()
  }
}

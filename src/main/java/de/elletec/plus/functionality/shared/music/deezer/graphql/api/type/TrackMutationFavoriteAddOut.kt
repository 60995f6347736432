/*
 * Holds the Apollo ObjectType for TrackMutationFavoriteAddOut as a companion value, created once
 * when the companion loads.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.type

import com.apollographql.apollo3.api.ObjectType

public class TrackMutationFavoriteAddOut {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "TrackMutationFavoriteAddOut").build()
  }
}

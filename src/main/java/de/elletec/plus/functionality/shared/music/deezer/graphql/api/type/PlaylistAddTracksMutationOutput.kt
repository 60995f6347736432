/*
 * Exposes the schema type PlaylistAddTracksMutationOutput as an Apollo ObjectType built once from
 * its name alone.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.type

import com.apollographql.apollo3.api.ObjectType

public class PlaylistAddTracksMutationOutput {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "PlaylistAddTracksMutationOutput").build()
  }
}

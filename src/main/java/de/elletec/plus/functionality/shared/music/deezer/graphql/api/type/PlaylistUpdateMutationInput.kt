/*
 * Only playlistId is required; every other field defaults to Optional.Absent and is left out, so
 * changing just the title means passing Optional.Present with the new title.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.type

import com.apollographql.apollo3.api.Optional

public data class PlaylistUpdateMutationInput(
  public val description: Optional<String?> = Optional.Absent,
  public val isCollaborative: Optional<Boolean?> = Optional.Absent,
  public val isPrivate: Optional<Boolean?> = Optional.Absent,
  public val picture: Optional<String?> = Optional.Absent,
  public val playlistId: String,
  public val title: Optional<String?> = Optional.Absent,
)

/*
 * Requires title and both flags; description and picture default to Optional.Absent, which omits
 * them, unlike Optional.Present(null), which sends an explicit null.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.type

import com.apollographql.apollo3.api.Optional

public data class PlaylistCreateMutationInput(
  public val description: Optional<String?> = Optional.Absent,
  public val isCollaborative: Boolean,
  public val isPrivate: Boolean,
  public val picture: Optional<String?> = Optional.Absent,
  public val title: String,
)

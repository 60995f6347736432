/*
 * Wraps the single required playlist id; the data class gives value equality and copy.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.type

public data class PlaylistDeleteMutationInput(
  public val playlistId: String,
)

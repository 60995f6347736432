/*
 * Pairs a required playlist id with a list of track ids; neither has a default.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.type

public data class PlaylistRemoveTracksMutationInput(
  public val playlistId: String,
  public val trackIds: List<String>,
)

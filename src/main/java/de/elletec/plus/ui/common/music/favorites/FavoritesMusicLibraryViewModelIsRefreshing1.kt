/*
 * Combines five refresh flags: true if the receiver or any argument is true.
 */
package de.elletec.plus.ui.common.music.favorites

internal operator fun Boolean.invoke(
  local: Boolean,
  favoriteArtists: Boolean,
  favoritePlaylists: Boolean,
  ownedPlaylists: Boolean
): Boolean =
    this  || local || favoriteArtists || favoritePlaylists || ownedPlaylists

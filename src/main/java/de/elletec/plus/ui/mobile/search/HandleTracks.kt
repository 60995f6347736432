/*
 * Passes a list of tracks unchanged to the model's track update.
 */
package de.elletec.plus.ui.mobile.search

import de.elletec.plus.functionality.music.entities.Track

public fun handleTracks(model: SearchViewModel, tracks: List<Track>): Unit {
  model.updateTracks(tracks)
}

package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.functionality.music.entities.TrackIdWithOfflineState

// The skeleton is shown only while the flag is set and there are no tracks yet.
internal operator fun Boolean.invoke(tracks: List<TrackIdWithOfflineState>) =
    this && tracks.isEmpty()

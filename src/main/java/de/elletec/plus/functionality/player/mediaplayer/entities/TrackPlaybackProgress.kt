package de.elletec.plus.functionality.player.mediaplayer.entities

/** The music player's progress on its current track is the player progress. */
typealias TrackPlaybackProgress = PlayerProgress

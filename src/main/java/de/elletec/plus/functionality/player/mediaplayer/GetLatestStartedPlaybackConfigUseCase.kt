package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer

class GetLatestStartedPlaybackConfigUseCase(
    private val mediaPlayer: MediaPlayer,
)

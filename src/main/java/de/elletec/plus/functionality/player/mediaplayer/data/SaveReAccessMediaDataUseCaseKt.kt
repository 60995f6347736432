package de.elletec.plus.functionality.player.mediaplayer.data

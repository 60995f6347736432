package de.elletec.plus.functionality.player.deezer.data

package de.elletec.plus.functionality.audiobooks.player.mapper

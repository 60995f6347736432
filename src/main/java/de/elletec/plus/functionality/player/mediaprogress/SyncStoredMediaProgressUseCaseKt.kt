package de.elletec.plus.functionality.player.mediaprogress

package de.elletec.plus.functionality.player.cbccommon

package de.elletec.plus.functionality.tracking.mediaplayer

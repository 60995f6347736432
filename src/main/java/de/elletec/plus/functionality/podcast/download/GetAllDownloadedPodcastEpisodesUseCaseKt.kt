package de.elletec.plus.functionality.podcast.download

package de.elletec.plus.functionality.music

package de.elletec.plus.ui.mobile.music.player.lyrics

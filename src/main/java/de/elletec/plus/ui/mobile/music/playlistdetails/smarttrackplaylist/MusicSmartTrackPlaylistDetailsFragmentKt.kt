package de.elletec.plus.ui.mobile.music.playlistdetails.smarttrackplaylist

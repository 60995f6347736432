package de.elletec.plus.ui.mobile.miniaudioplayer.viewmodel

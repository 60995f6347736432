package de.elletec.plus.ui.mobile.music.common

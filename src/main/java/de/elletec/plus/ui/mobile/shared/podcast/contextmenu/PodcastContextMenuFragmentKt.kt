package de.elletec.plus.ui.mobile.shared.podcast.contextmenu

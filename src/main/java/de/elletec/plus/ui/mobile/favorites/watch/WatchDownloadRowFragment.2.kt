package de.elletec.plus.ui.mobile.favorites.watch

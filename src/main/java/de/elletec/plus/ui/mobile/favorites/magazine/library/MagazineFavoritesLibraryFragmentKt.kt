package de.elletec.plus.ui.mobile.favorites.magazine.library

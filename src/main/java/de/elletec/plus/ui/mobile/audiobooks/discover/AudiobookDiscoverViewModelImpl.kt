package de.elletec.plus.ui.mobile.audiobooks.discover

package de.elletec.plus.ui.mobile.watch.watchvod.discover

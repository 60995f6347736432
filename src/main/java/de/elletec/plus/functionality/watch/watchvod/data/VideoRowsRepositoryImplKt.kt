package de.elletec.plus.functionality.watch.watchvod.data

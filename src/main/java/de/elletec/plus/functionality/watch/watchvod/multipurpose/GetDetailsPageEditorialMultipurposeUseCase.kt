package de.elletec.plus.functionality.watch.watchvod.multipurpose

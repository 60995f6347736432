package de.elletec.plus.functionality.watch.watchvod.entities.formatdetails

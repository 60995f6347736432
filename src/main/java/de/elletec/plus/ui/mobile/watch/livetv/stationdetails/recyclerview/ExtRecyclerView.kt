package de.elletec.plus.ui.mobile.watch.livetv.stationdetails.recyclerview

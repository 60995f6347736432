package de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.fragment

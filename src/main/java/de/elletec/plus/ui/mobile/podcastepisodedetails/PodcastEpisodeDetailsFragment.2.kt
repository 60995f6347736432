package de.elletec.plus.ui.mobile.podcastepisodedetails

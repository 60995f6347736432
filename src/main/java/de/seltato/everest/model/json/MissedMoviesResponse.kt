package de.seltato.everest.model.json

import de.seltato.everest.model.AbstractData

/**
 * Abstrahiert den JSON-Response mit den verpassten Filmen.
 */
class MissedMoviesResponse : AbstractData() {

    var movies: ArrayList<Movie> = ArrayList()

    init {
        // Set TimeStamp
        timestamp = System.currentTimeMillis()
    }
}

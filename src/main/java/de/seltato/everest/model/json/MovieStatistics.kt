/*
 * Groups three lists of MovieStatistic entries in an AbstractData container and stamps its
 * creation time.
 */
package de.seltato.everest.model.json

import de.seltato.everest.model.AbstractData

class MovieStatistics : AbstractData() {
    var movieStatistics = ArrayList<MovieStatistic>()

    var latestViewProgressList = ArrayList<MovieStatistic>()

    init {
        timestamp = System.currentTimeMillis()
    }

    var myContentMovieStatisticList = ArrayList<MovieStatistic>()
}

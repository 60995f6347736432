/*
 * Keeps in-memory per-movie viewing progress and a list of teasers, shared across the process
 * through a singleton object. setStatistics replaces the list with server data. sendMovieStats
 * records a new entry at the front, replacing any entry for the same movie, then posts it and only
 * logs the outcome. getProgress reads the list with clamping near both ends, and
 * getMatchingTeasers pairs stored statistics with added teasers in statistics order, so the movie
 * sent most recently comes first.
 */
package de.seltato.everest.controller

import de.seltato.everest.domain.NetworkServiceClient
import de.seltato.everest.model.json.MovieStatistic
import de.seltato.everest.model.json.MovieStatistics
import de.seltato.everest.model.json.Teaser

import timber.log.Timber

object MovieStatisticsController {

    private var statistics = ArrayList<MovieStatistic>()
    val teasers = ArrayList<Teaser>()
    var sending = false

    fun getStatistics(): ArrayList<MovieStatistic> {
        return statistics
    }

    fun setStatistics(viewProgressArray: MovieStatistics) {
        // Stores the list passed in, so later changes from sendMovieStats and clear affect that
        // same list object.
        statistics = viewProgressArray.movieStatistics
    }

    /**
     * An unknown id or an unparsable progress gives 0.0; for example "0.005" gives 0.0, "0.995"
     * gives 1.0 and "0.5" stays 0.5.
     */
    fun getProgress(id: Int): Double {
        val statistic = statistics.firstOrNull { it.movieId == id }

        if (statistic != null) {
            var progress = statistic.progress?.toDoubleOrNull() ?: 0.0
            if (progress <= 0.01) {
                progress = 0.0
            } else if (progress >= 0.99) {
                progress = 1.0
            }

            return progress
        }

        return 0.0
    }

    fun sendMovieStats(episodeId: String, isLiveStream: Boolean, duration: Int, timecodeMillis: Int) {
        var progress:Float
        val timecode:Float

        if (!isLiveStream) {
            if (duration > 0) {
                // Integer division truncates to whole seconds first, so 45500 ms becomes 45, and
                // with duration 90 the progress is 0.5.
                timecode = (timecodeMillis/1000).toFloat()
                progress = timecode/duration
                if (progress > 0.99) {
                    progress = 1.0f
                }
            } else {
                // A duration of zero or less records and sends nothing.
                Timber.d("sendMovieStats: State = Content video not running!" + "duration: " + duration)
                return
            }
        } else {
            progress = 0.0f
            timecode = 0.0f
        }

        // toInt throws NumberFormatException for a non-numeric episodeId before anything is
        // stored.
        val movieStatistic = MovieStatistic(episodeId.toInt(), progress.toString(), timecode.toInt().toString())
        val existingStatistic = statistics.firstOrNull { it.movieId == movieStatistic.movieId }

        existingStatistic?.let {
            statistics.remove(it)
        }

        // Removing the old entry and inserting at index 0 keeps one entry per movie from this
        // path, newest first.
        statistics.add(0, movieStatistic)

        sending = true
        // The local list is already updated, whatever the request's outcome; errors are only
        // logged.
        NetworkServiceClient.sendMovieStats(episodeId, progress, timecode.toInt(), false).subscribe({ movieStatistic -> logSuccess(movieStatistic as MovieStatistic) }, { error -> Timber.d("sendMovieStats: error: $error")})
    }

    fun clear() {
        statistics.clear()
        teasers.clear()
    }

    fun addTeaser(teaser: Teaser) = teasers.add(teaser)

    fun getMatchingTeasers() = matchTeasers(statistics, teasers)

    /**
     * For each statistic, takes the first teaser whose movie id string equals it; statistics
     * without a teaser are skipped.
     */
    private fun matchTeasers(stats: List<MovieStatistic>, teaser: List<Teaser>): List<Teaser> {
        val matches = ArrayList<Teaser>()

        for (stat in stats) {
            val idMatch = teaser.firstOrNull { it.movie?.id == stat.movieId.toString() }
            if (idMatch != null) {
                matches.add(idMatch)
            }
        }

        return matches
    }

    private fun logSuccess(movieStatistic: MovieStatistic) {
        Timber.d("sendMovieStats: success: " +
                "movieId:" + movieStatistic.movieId + " | " +
                "progress: " + movieStatistic.progress + " | " +
                "timecode: " + movieStatistic.timecodeInSeconds + " | " +
                "hidden: " + movieStatistic.isHidden)
    }
}

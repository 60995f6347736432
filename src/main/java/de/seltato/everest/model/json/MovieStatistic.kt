package de.seltato.everest.model.json

import timber.log.Timber

/**
 * Watch progress of a movie; checks whether the progress lies within the tracked range.
 */
class MovieStatistic {
    var movieId: Int? = 0

    var progress: String? = null
    var isHidden: Boolean = false

    var timecodeInSeconds: String? = null

    constructor()

    constructor(movieId: Int?, progress: String, timecodeInSeconds: String) {
        this.progress = progress
        this.timecodeInSeconds = timecodeInSeconds
        this.movieId = movieId
    }

    fun isInRange(): Boolean {
        if (progress == null) return false
        val progressValue = progress!!.toDouble()
        // If the progress is at most 0.01 or at least 0.99, do not allow this value
        if (progressValue <= MIN_RANGE || progressValue >= MAX_RANGE) {
            Timber.d("isInRange: Item out of range: progress <= 0.01 || progress >= 0.99")
            return false
        }
        return true
    }

    companion object {
        const val MIN_RANGE = 0.01
        const val MAX_RANGE = 0.99
    }
}

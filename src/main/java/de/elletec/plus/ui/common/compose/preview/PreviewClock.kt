package de.elletec.plus.ui.common.compose.preview

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * A helper class for previews, that allows independence of this point of time.
 */
class PreviewClock(private var instant: Instant) : Clock {

    override fun now(): Instant = instant

    companion object {
        /**
         * A fixed instant makes previews show the same progress on every run.
         */
        private val defaultClock = PreviewClock(Instant.parse("2023-11-01T15:30:00Z"))

        fun getDefault(): PreviewClock {
            return defaultClock
        }
    }
}

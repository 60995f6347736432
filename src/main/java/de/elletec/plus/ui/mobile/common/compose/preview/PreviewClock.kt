/*
 * A Clock that always returns one fixed instant, with a shared preview instance pinned to a single
 * moment.
 */
package de.elletec.plus.ui.mobile.common.compose.preview

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

class PreviewClock(private val instant: Instant) : Clock {
    override fun now(): Instant = instant

    companion object {
        private val preview = PreviewClock(Instant.parse("2023-11-01T15:30:00Z"))
        val Preview get() = preview
    }
}
